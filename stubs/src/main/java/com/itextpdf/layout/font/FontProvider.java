package com.itextpdf.layout.font;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.fontbox.ttf.NamingTable;
import org.apache.fontbox.ttf.OS2WindowsMetricsTable;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;

/** The font files to render with, each with the family, weight and style read from the file itself. */
public class FontProvider {
    private static final Map<String, FontFile> READ = new ConcurrentHashMap<>();

    private final List<FontFile> fonts = new ArrayList<>();

    /** Adds a TrueType font file by its file system path; a missing or unreadable file is not added. */
    public boolean addFont(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        FontFile font = READ.computeIfAbsent(file.getAbsolutePath() + "@" + file.lastModified(), key -> FontFile.read(file));
        if (font.family == null) {
            return false;
        }
        fonts.add(font);
        return true;
    }

    public List<FontFile> getFontFiles() {
        return fonts;
    }

    /** One font file: its family name (the file name when the font names none), weight and style. */
    public static final class FontFile {
        private final File file;
        private final String family;
        private final int weight;
        private final boolean italic;

        private FontFile(File file, String family, int weight, boolean italic) {
            this.file = file;
            this.family = family;
            this.weight = weight;
            this.italic = italic;
        }

        static FontFile read(File file) {
            try (TrueTypeFont ttf = new TTFParser(false, true).parse(file)) {
                NamingTable naming = ttf.getNaming();
                OS2WindowsMetricsTable os2 = ttf.getOS2Windows();
                String family = naming != null && naming.getFontFamily() != null ? naming.getFontFamily()
                        : file.getName().replaceFirst("\\.[^.]*$", "");
                int weight = os2 != null && os2.getWeightClass() > 0 ? os2.getWeightClass() : 400;
                boolean italic = os2 != null && (os2.getFsSelection() & 1) != 0;
                return new FontFile(file, family, weight, italic);
            } catch (IOException | RuntimeException e) {
                return new FontFile(file, null, 400, false);
            }
        }

        public File getFile() {
            return file;
        }

        public String getFamily() {
            return family;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
