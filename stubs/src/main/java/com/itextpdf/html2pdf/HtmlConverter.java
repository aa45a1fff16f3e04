package com.itextpdf.html2pdf;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.font.FontProvider;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder.FSFontUseCase;
import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder.FontStyle;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.IOException;
import java.util.EnumSet;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

public class HtmlConverter {

    /** Renders the HTML into the document's output stream, on its default page size, and closes the document. */
    public static void convertToPdf(String html, PdfDocument pdfDocument, ConverterProperties properties) throws IOException {
        PageSize size = pdfDocument.getDefaultPageSize();
        PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.useFastMode();
        builder.withW3cDocument(new W3CDom().fromJsoup(Jsoup.parse(html)), null);
        builder.useDefaultPageSize(size.getWidth() / 72f, size.getHeight() / 72f, PdfRendererBuilder.PageSizeUnits.INCHES);
        if (properties != null && properties.getFontProvider() != null) {
            // as with iText's provider, a font serves its own family and also any text whose CSS fonts lack a glyph
            for (FontProvider.FontFile font : properties.getFontProvider().getFontFiles()) {
                builder.useFont(font.getFile(), font.getFamily(), font.getWeight(), font.isItalic() ? FontStyle.ITALIC : FontStyle.NORMAL,
                        true, EnumSet.of(FSFontUseCase.DOCUMENT, FSFontUseCase.FALLBACK_PRE));
            }
        }
        builder.toStream(pdfDocument.getOutputStream());
        builder.run();
        pdfDocument.close();
    }
}
