package com.itextpdf.kernel.geom;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
/** A page size in PDF points (1/72 inch), ISO 216 A and B series. */
public class PageSize {
    public static final PageSize A0 = new PageSize(2384, 3370);
    public static final PageSize A1 = new PageSize(1684, 2384);
    public static final PageSize A2 = new PageSize(1190, 1684);
    public static final PageSize A3 = new PageSize(842, 1190);
    public static final PageSize A4 = new PageSize(595, 842);
    public static final PageSize A5 = new PageSize(420, 595);
    public static final PageSize A6 = new PageSize(298, 420);
    public static final PageSize A7 = new PageSize(210, 298);
    public static final PageSize A8 = new PageSize(147, 210);
    public static final PageSize A9 = new PageSize(105, 147);
    public static final PageSize A10 = new PageSize(74, 105);
    public static final PageSize B0 = new PageSize(2835, 4008);
    public static final PageSize B1 = new PageSize(2004, 2835);
    public static final PageSize B2 = new PageSize(1417, 2004);
    public static final PageSize B3 = new PageSize(1001, 1417);
    public static final PageSize B4 = new PageSize(709, 1001);
    public static final PageSize B5 = new PageSize(499, 709);
    public static final PageSize B6 = new PageSize(354, 499);
    public static final PageSize B7 = new PageSize(249, 354);
    public static final PageSize B8 = new PageSize(176, 249);
    public static final PageSize B9 = new PageSize(125, 176);
    public static final PageSize B10 = new PageSize(88, 125);

    private final float width;
    private final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The same size turned to landscape (width and height swapped). */
    public PageSize rotate() {
        return new PageSize(height, width);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
