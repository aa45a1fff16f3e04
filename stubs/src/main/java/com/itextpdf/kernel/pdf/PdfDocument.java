package com.itextpdf.kernel.pdf;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import com.itextpdf.kernel.geom.PageSize;

import java.io.IOException;
import java.io.OutputStream;

public class PdfDocument {
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        this.defaultPageSize = pageSize;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public OutputStream getOutputStream() {
        return writer.out;
    }

    public void close() throws IOException {
        writer.out.flush();
    }
}
