package com.itextpdf.html2pdf;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import com.itextpdf.layout.font.FontProvider;

public class ConverterProperties {
    private FontProvider fontProvider;

    public ConverterProperties setFontProvider(FontProvider fontProvider) {
        this.fontProvider = fontProvider;
        return this;
    }

    public FontProvider getFontProvider() {
        return fontProvider;
    }
}
