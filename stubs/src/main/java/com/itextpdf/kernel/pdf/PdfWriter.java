package com.itextpdf.kernel.pdf;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }
}
