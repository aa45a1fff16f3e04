/*
 * Exercises the upload endpoints against a file store whose root folder is read from the system
 * configuration table. It covers multipart uploads, writing and reading text files, and EMR PDFs
 * that are either uploaded or rendered from HTML at a chosen page size. Responses give paths
 * relative to that root, starting with a folder for today's date. stored rebuilds the absolute
 * path from them, and clean deletes the test's folders under today's date. Path parameters that
 * climb above the dated folder get an "invalid path" message instead of a file.
 */
package io.briletec.modules.upload;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.DateUtils;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockPart;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** File store under the conf 100007 root: uploads, text files, EMR PDFs (HTML to PDF). */
class UploadJobTest extends JobTest {
    /**
     * Year, year-and-month and full-day folders, each ending in a slash. It is computed once when
     * the class loads and serves both to check returned paths and to find the folders to delete.
     */
    private static final String DAY = DateUtils.format(new Date(), "yyyy/yyyyMM/yyyyMMdd/");
    private String root;

    @BeforeEach
    @AfterEach
    void clean() throws Exception {
        // The root is looked up on every clean because the deleted folders live under it, and
        // stored needs it later in the test.
        root = jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100007'", String.class);
        for (String dir : new String[] {"t4", "txt_file/t4", "emr_pdf/t4-p1"}) {
            FileUtils.deleteDirectory(new File(root, DAY + dir));
        }
        // htmlToPdfTest writes into this fixed directory instead of the configured root, so the
        // whole directory is removed.
        FileUtils.deleteDirectory(new File("C:\\ftp"));
    }

    private static MockMultipartFile file(String name, String content) {
        // Every upload in these tests is sent as a text part under the multipart field name file.
        return new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    private static MockPart part(String name, String value) {
        return new MockPart(name, value.getBytes(StandardCharsets.UTF_8));
    }

    private Path stored(JSONObject res) {
        // Joins the configured root with the relative filePath from the response's data object.
        return Paths.get(root, res.getJSONObject("data").getString("filePath"));
    }

    @Test
    void uploadsGoUnderDatedFoldersOfTheRoot() throws Exception {
        JSONObject plain = send(multipart("/upload/uploadFile").file(file("t4-a.txt", "hello")));
        // Plain uploads go into an upload_file folder for today, and the name begins with the
        // original file name followed by @@. The rest of the name is not checked.
        assertThat(plain.getJSONObject("data").getString("filePath")).startsWith(DAY + "upload_file/t4-a@@");
        assertThat(Files.readString(stored(plain))).isEqualTo("hello");
        // This folder is not among those clean removes, so the test deletes the file itself.
        Files.delete(stored(plain));
        // The path part is placed below today's folder, so t4/dir ends up as DAY + t4/dir, which
        // clean removes through its t4 entry.
        JSONObject withPath = send(multipart("/upload/uploadFileWithPath").file(file("t4-b.txt", "world")).part(part("path", "t4/dir")));
        assertThat(withPath.getJSONObject("data").getString("fileDirPath")).isEqualTo(DAY + "t4/dir");
        assertThat(Files.readString(stored(withPath))).isEqualTo("world");
        // t4/../.. climbs two levels from today's folder, out of the dated tree, and is refused.
        assertThat(send(multipart("/upload/uploadFileWithPath").file(file("t4-c.txt", "x")).part(part("path", "t4/../..")))
                .getString("msg")).startsWith("invalid path");
        // A multipart request with no file part gets the empty-file message.
        assertThat(send(multipart("/upload/uploadFile")).getString("msg")).isEqualTo("文件不能为空");
    }

    @Test
    void textFilesAreWrittenReadAndParentPathsRefused() throws Exception {
        // Two lines of non-ASCII text check that line breaks and UTF-8 survive the round trip
        // through both read endpoints.
        JSONObject written = call("/upload/writeToFile", Map.of("content", "第一行\n第二行", "path", "t4"));
        String path = written.getJSONObject("data").getString("filePath");
        assertThat(path).startsWith(DAY + "txt_file/t4/").endsWith(".txt");
        assertThat(call("/upload/getFileContent", Map.of("path", path)).getString("data")).isEqualTo("第一行\n第二行");
        // getFileBase returns the file's bytes in Base64, which must decode to the UTF-8 bytes of
        // the written text.
        assertThat(Base64.getDecoder().decode(call("/upload/getFileBase", Map.of("path", path)).getString("data")))
                .isEqualTo("第一行\n第二行".getBytes(StandardCharsets.UTF_8));
        assertThat(call("/upload/getFileContent", Map.of("path", "../../etc/passwd")).getString("msg")).startsWith("invalid path");
        // A space before the .. segments must not get the path past the check.
        assertThat(call("/upload/getFileBase", Map.of("path", "a/ ../../etc/passwd")).getString("msg")).startsWith("invalid path");
        assertThat(call("/upload/writeToFile", Map.of("content", "", "path", "t4")).getString("msg")).isEqualTo("内容不能为空");
    }

    @Test
    void emrPdfIsUploadedOrRenderedFromHtmlOnTheChosenPage() throws Exception {
        // The body is only a PDF header. The test checks the per-patient folder and the .pdf
        // ending, not the content.
        JSONObject uploaded = send(multipart("/upload/uploadEmrPdf").file(file("t4.pdf", "%PDF-1.4")).part(part("patientId", "t4-p1")));
        assertThat(uploaded.getJSONObject("data").getString("filePath")).startsWith(DAY + "emr_pdf/t4-p1/").endsWith(".pdf");
        // A patient id of a single space is treated as blank.
        assertThat(send(multipart("/upload/uploadEmrPdf").file(file("t4.pdf", "x")).part(part("patientId", " "))).getString("msg"))
                .isEqualTo("病历号不能为空");

        String html = "<html><body><h1>Report t4-p1</h1><p>OD 1.0 OS 0.8</p></body></html>";
        // The HTML is URL-encoded before sending. The map is a mutable copy so that pageSize can
        // be changed for the second call.
        Map<String, Object> dto = new HashMap<>(Map.of("content", URLEncoder.encode(html, "UTF-8"), "patientId", "t4-p1", "pageSize", "a5"));
        JSONObject pdf = call("/upload/htmlToPdf", dto);
        try (PDDocument doc = PDDocument.load(stored(pdf).toFile())) {
            PDRectangle box = doc.getPage(0).getMediaBox();
            // A5 in PDF points is about 420 by 595. A 595-wide, 420-high box therefore means the
            // page is laid out on its side.
            assertThat(Math.round(box.getWidth()) + "x" + Math.round(box.getHeight())).isEqualTo("595x420");
            assertThat(new PDFTextStripper().getText(doc)).contains("Report t4-p1", "OD 1.0 OS 0.8");
        }
        // The HTML source is kept next to the PDF under the same name with .txt, and must match
        // what was sent.
        assertThat(Files.readString(Paths.get(stored(pdf).toString().replace(".pdf", ".txt")))).isEqualTo(html);

        dto.put("pageSize", "B10");
        JSONObject test = call("/upload/htmlToPdfTest", dto);
        try (PDDocument doc = PDDocument.load(new File("C:\\ftp", test.getJSONObject("data").getString("filePath")))) {
            // B10 is about 88 by 125 points, so a width of 125 is its long side; this page is also
            // laid out on its side.
            assertThat(Math.round(doc.getPage(0).getMediaBox().getWidth())).isEqualTo(125);
        }
    }
}
