package com.itextpdf.html2pdf.resolver.font;

/*
 * Stand-in for the iText class of the same name (iText is AGPL/paid and not used here): only the members
 * HtmlToPdfUtil calls, handing the work to openhtmltopdf-pdfbox. See README "Stand-ins".
 */
import com.itextpdf.layout.font.FontProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class DefaultFontProvider extends FontProvider {
    private static final String[] SYSTEM_FONT_DIRS = {"/usr/share/fonts", "C:/Windows/Fonts"};

    /**
     * The standard PDF fonts and the renderer's own fonts are always there; registerSystemFonts adds
     * the TrueType files of the system font folders.
     */
    public DefaultFontProvider(boolean registerStandardPdfFonts, boolean registerShippedFonts, boolean registerSystemFonts) {
        if (!registerSystemFonts) {
            return;
        }
        for (String dir : SYSTEM_FONT_DIRS) {
            Path root = Paths.get(dir);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> paths = Files.walk(root)) {
                paths.filter(p -> p.toString().toLowerCase().endsWith(".ttf")).forEach(p -> addFont(p.toString()));
            } catch (IOException ignored) {
                // an unreadable font folder only means fewer fonts
            }
        }
    }
}
