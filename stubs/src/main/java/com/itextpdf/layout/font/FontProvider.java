package com.itextpdf.layout.font;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The font files to render with. */
public class FontProvider {
    private final List<File> fonts = new ArrayList<>();

    /** Adds a font file by its file system path; a missing file is not added. */
    public boolean addFont(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        fonts.add(file);
        return true;
    }

    public List<File> getFonts() {
        return fonts;
    }
}
