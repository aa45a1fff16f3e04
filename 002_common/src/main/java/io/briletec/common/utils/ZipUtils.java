/*
 * Zips a directory tree or a single file, and extracts zip files into one flat directory. Zipping
 * walks directories recursively through compressDir and writes each file with addFile; I/O
 * failures become RenException. Extraction tries UTF-8 entry names first and retries the whole
 * archive with GBK when a name cannot be decoded.
 */
package io.briletec.common.utils;

import io.briletec.common.exception.RenException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩/解压工具
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 把目录下的全部内容压缩成 zip 文件（条目路径相对于 srcDir）
     *
     * @param srcDir           待压缩的目录
     * @param zipFilePath      生成的 zip 文件路径（上级目录不存在时自动创建）
     * @param keepDirStructure true 保留目录结构；false 所有文件放在根下（同名文件会出错）
     */
    public static void toZip(String srcDir, String zipFilePath, boolean keepDirStructure) {
        File sourceFile = new File(srcDir);
        // srcDir may also be a single file, which then becomes one entry named after the file.
        if (!sourceFile.exists()) {
            throw new RenException("待压缩的目录不存在：" + srcDir);
        }
        Path zipPath = Paths.get(zipFilePath).toAbsolutePath();
        try {
            if (zipPath.getParent() != null) {
                Files.createDirectories(zipPath.getParent());
            }
            // Closing the ZipOutputStream in the resource block finishes the archive by writing
            // its central directory.
            try (OutputStream out = Files.newOutputStream(zipPath);
                 ZipOutputStream zos = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
                if (sourceFile.isFile()) {
                    addFile(zos, sourceFile, sourceFile.getName());
                } else {
                    // An empty prefix makes entry names relative to srcDir: srcDir/a/b.txt becomes
                    // "a/b.txt", or "b.txt" when the structure is not kept.
                    compressDir(zos, sourceFile, "", keepDirStructure);
                }
            }
        } catch (IOException e) {
            // A duplicate entry name, which ZipOutputStream reports as a ZipException, also ends
            // up here.
            throw new RenException("压缩失败：" + e.getMessage());
        }
    }

    /**
     * 解压 zip 文件到目标目录，不保留目录结构（所有文件直接放在 destDir 下）
     *
     * @param zipFilePath zip 文件路径
     * @param destDir     目标目录（不存在时自动创建）
     */
    public static void unzipNoDir(String zipFilePath, String destDir) throws IOException {
        Path dest = Paths.get(destDir).toAbsolutePath().normalize();
        // Created before extracting, so Files.copy always has an existing parent directory.
        Files.createDirectories(dest);
        try {
            // Files written before a UTF-8 pass fails stay in place and are overwritten by the GBK
            // pass through REPLACE_EXISTING.
            unzipNoDir(zipFilePath, dest, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | ZipException e) {
            // 条目名非 UTF-8（如 Windows 下压缩的中文文件名）
            unzipNoDir(zipFilePath, dest, Charset.forName("GBK"));
        }
    }

    private static void unzipNoDir(String zipFilePath, Path dest, Charset charset) throws IOException {
        try (ZipFile zipFile = new ZipFile(new File(zipFilePath), charset)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                // Backslash separators are normalised so names stored with Windows paths split the
                // same way.
                String name = entry.getName().replace('\\', '/');
                // Only the last segment is kept: "docs/sub/a.txt" is written as dest/a.txt.
                // Same-named files from different folders overwrite each other, and the later
                // entry wins.
                String fileName = name.substring(name.lastIndexOf('/') + 1);
                // A name ending in a separator gives an empty segment and is skipped, as are "."
                // and "..".
                if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                    continue;
                }
                Path target = dest.resolve(fileName);
                try (InputStream in = zipFile.getInputStream(entry)) {
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void compressDir(ZipOutputStream zos, File dir, String prefix, boolean keepDirStructure) throws IOException {
        // listFiles returns null on I/O errors or for non-directories; both cases are treated as
        // an empty directory.
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            // With the structure kept, an empty subdirectory is stored as an entry ending in "/".
            // An empty srcDir itself produces a zip with no entries.
            if (keepDirStructure && !prefix.isEmpty()) {
                // 空目录
                zos.putNextEntry(new ZipEntry(prefix));
                zos.closeEntry();
            }
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Without the structure the prefix stays empty, so files from every depth land at
                // the root.
                compressDir(zos, file, keepDirStructure ? prefix + file.getName() + "/" : prefix, keepDirStructure);
            } else {
                addFile(zos, file, keepDirStructure ? prefix + file.getName() : file.getName());
            }
        }
    }

    private static void addFile(ZipOutputStream zos, File file, String entryName) throws IOException {
        // Each entry is opened, filled from the file and closed before the next one starts.
        zos.putNextEntry(new ZipEntry(entryName));
        Files.copy(file.toPath(), zos);
        zos.closeEntry();
    }
}
