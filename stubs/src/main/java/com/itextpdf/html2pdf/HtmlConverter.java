package com.itextpdf.html2pdf;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.File;
import java.io.IOException;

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
            for (File font : properties.getFontProvider().getFonts()) {
                String name = font.getName();
                builder.useFont(font, name.substring(0, name.lastIndexOf('.')));
            }
        }
        builder.toStream(pdfDocument.getOutputStream());
        builder.run();
        pdfDocument.close();
    }
}
