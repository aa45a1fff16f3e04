/*
 * Drives the outside endpoints and the HIS patient lookups through MockMvc and checks both the
 * JSON answers and what lands in the database and under the file root. Each test points the conf
 * rows at the WeChat, OCR or HIS hosts it needs through withConf, which puts the old values back
 * afterwards. Every row a test makes carries the ID_NUMBER of this class, so clean() can remove it
 * before and after each test. png() and pdf() build the upload bodies in memory, and only png()
 * adds a data-URL prefix.
 */
package io.briletec.modules.outside;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.stubs.HisQueryHost;
import io.briletec.stubs.WeChatHost;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The outside interface (/out/side/**, no token) and the HIS lookups of QueryPatientService. */
class OutsideJobTest extends HostsJobTest {
    /**
     * The t11- prefix keeps these rows apart from real ones, and clean() deletes by this exact
     * value.
     */
    private static final String ID_NUMBER = "t11-110101199001019999";
    /**
     * Endpoints answer with paths relative to this directory, so every read resolves them against
     * it.
     */
    private static final Path FILES = Path.of("/tmp/oeis/ftp");
    /**
     * OCR language data directory, which the OCR test writes into conf row 100041.
     */
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    /**
     * Running before and after each test means rows left by a failed run cannot break the counts
     * that other tests assert with isOne or isZero.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", ID_NUMBER);
        jdbc.update("delete from SQWTS_FILE where PATIENT_ID_NUMBER = ?", ID_NUMBER);
        jdbc.update("delete from BD_FORM where PATIENT_ID_NUMBER = ?", ID_NUMBER);
    }

    /**
     * Draws black bold 48-point text at x 20 and baseline 80 on a white strip 120 pixels high,
     * which gives the OCR a high-contrast line. The width must fit the text: 520 holds "HELLO
     * 4711". The result is a PNG data URL, and the same form is used for the upload fields.
     */
    private static String png(String text, int width) throws Exception {
        BufferedImage image = new BufferedImage(width, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, 120);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(text, 20, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Lays out one Helvetica-Bold 36-point line at (60, 600) on a default page. It returns bare
     * base64 with no data-URL prefix, unlike png().
     */
    private static String pdf(String text) throws Exception {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA_BOLD, 36);
                content.newLineAtOffset(60, 600);
                content.showText(text);
                content.endText();
            }
            document.save(out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        }
    }

    @Test
    void weChatBindingExchangesTheCodeForAnOpenid() throws Exception {
        // The same body is sent twice, so the second call proves the code is used up.
        Map<String, Object> bind = Map.of("code", "t11-code-1", "patientIdNumber", ID_NUMBER);
        // Rows 100042 and 100043 carry the app id and secret that WeChatHost accepts.
        withConf(Map.of("100042", WeChatHost.APP_ID, "100043", WeChatHost.APP_SECRET), () -> {
            assertThat(plain("/out/side/saveWxInfo", bind).getIntValue("code")).isZero();
            String openId = jdbc.queryForObject("select OPEN_ID from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", String.class, ID_NUMBER);
            assertThat(openId).startsWith("oStub-");
            // a code is good once: the second exchange is refused and the binding stays
            JSONObject again = plain("/out/side/saveWxInfo", bind);
            assertThat(again.getIntValue("code")).isNotZero();
            assertThat(again.getString("msg")).contains("invalid code");
            assertThat(plain("/out/side/saveWxInfo", Map.of("code", "", "patientIdNumber", ID_NUMBER)).getString("msg")).isEqualTo("code不能为空");
            // containsExactly on the list also shows that neither the refused exchange nor the
            // blank code added a second binding row.
            assertThat(jdbc.queryForList("select OPEN_ID from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", String.class, ID_NUMBER)).containsExactly(openId);
        });
        // A blank app id must be refused with the configuration message before any exchange with
        // the host.
        withConf(Map.of("100042", ""), () ->
                assertThat(plain("/out/side/saveWxInfo", Map.of("code", "t11-code-2", "patientIdNumber", ID_NUMBER)).getString("msg")).isEqualTo("微信配置错误，请联系管理员"));
    }

    @Test
    void ocrReadsAnImageAndAPdf() throws Exception {
        withConf(Map.of("100041", TESSDATA), () -> {
            // fileType 1 is the image path and 2 the PDF path. Both are read by the OCR engine
            // with the data from row 100041.
            JSONObject image = call(filtered, post("/out/side/ocrFile"),
                    Map.of("fileType", 1, "base", png("HELLO 4711", 520)));
            assertThat(image.getString("data")).contains("HELLO").contains("4711");
            JSONObject pdf = call(filtered, post("/out/side/ocrFile"),
                    Map.of("fileType", 2, "base", pdf("EYE CLINIC 2024")));
            assertThat(pdf.getString("data")).contains("EYE CLINIC");
            // the checks of the request: no type, and a type that is neither image nor pdf
            assertThat(call(filtered, post("/out/side/ocrFile"),
                    Map.of("base", "AAAA")).getString("msg")).isEqualTo("文件类型不能为空");
            assertThat(call(filtered, post("/out/side/ocrFile"),
                    Map.of("fileType", 3, "base", "AAAA")).getString("msg")).isEqualTo("文件类型错误");
        });
    }

    /**
     * Only the power-of-attorney file and the front of the principal's ID card are sent, so the
     * back-of-card path column has to stay null.
     */
    @Test
    void powerOfAttorneyUploadStoresTheImages() throws Exception {
        Map<String, Object> upload = new HashMap<>();
        upload.put("patientIdNumber", ID_NUMBER);
        upload.put("sqwtsFileBase", png("A", 100));
        upload.put("wtrSfzFrontBase", png("B", 100));
        assertThat(plain("/out/side/uploadSqwtsFile", upload).getIntValue("code")).isZero();
        Map<String, Object> row = jdbc.queryForMap("select * from SQWTS_FILE where PATIENT_ID_NUMBER = ?", ID_NUMBER);
        // A size above zero shows the decoded bytes were written, not just a path recorded.
        assertThat(Files.size(FILES.resolve((String) row.get("SQWTS_FILE_PATH")))).isPositive();
        assertThat(Files.exists(FILES.resolve((String) row.get("WTR_SFZ_FRONT_FILE_PATH")))).isTrue();
        assertThat(row.get("BWTR_SFZ_BACK_FILE_PATH")).isNull();
        // Without the file the request is refused, and without the ID number it is refused too.
        // The count below then shows neither refusal wrote a row.
        assertThat(plain("/out/side/uploadSqwtsFile", Map.of("patientIdNumber", ID_NUMBER)).getString("msg")).isEqualTo("上传文件不能为空");
        assertThat(plain("/out/side/uploadSqwtsFile", Map.of("sqwtsFileBase", png("A", 100))).getString("msg")).isEqualTo("身份证不能为空");
        assertThat(jdbc.queryForObject("select count(*) from SQWTS_FILE where PATIENT_ID_NUMBER = ?", Integer.class, ID_NUMBER)).isOne();
    }

    @Test
    void fileHelpersWriteTextAndPdf() throws Exception {
        JSONObject text = plain("/out/side/writeToFile", Map.of("content", "<p>t11 text</p>", "path", "t11")).getJSONObject("data");
        assertThat(Files.readString(FILES.resolve(text.getString("filePath")))).isEqualTo("<p>t11 text</p>");
        // htmlToPdf takes URL-encoded HTML, so the markup is encoded before it is sent.
        String html = URLEncoder.encode("<html><body><p>t11 pdf</p></body></html>", StandardCharsets.UTF_8);
        JSONObject pdf = plain("/out/side/htmlToPdf", Map.of("content", html, "patientId", "t11-p1", "pageSize", "A4")).getJSONObject("data");
        Path pdfFile = FILES.resolve(pdf.getString("filePath"));
        // ISO-8859-1 maps every byte to a character, so the binary body of the PDF cannot fail
        // decoding the way strict UTF-8 could.
        assertThat(Files.readString(pdfFile, StandardCharsets.ISO_8859_1)).startsWith("%PDF");
        // Next to x.pdf the service leaves an x.txt with the text of the page. The file name is
        // derived by swapping the extension.
        assertThat(Files.readString(pdfFile.resolveSibling(pdfFile.getFileName().toString().replace(".pdf", ".txt")))).contains("t11 pdf");
        assertThat(plain("/out/side/writeToFile", Map.of("path", "t11")).getString("msg")).isEqualTo("内容不能为空");
    }

    @Test
    void questionnaireCountIsPerPatientTemplateAndDay() throws Exception {
        String today = java.time.LocalDate.now().toString();
        // Three rows on the same template: f1 is today and live, f2 is another day, f3 is today
        // but deleted. Only f1 fits patient, template and day, so the count is 1.
        jdbc.update("insert into BD_FORM (ID, PATIENT_ID_NUMBER, TEMPLATE_CODE, FORM_DATE, IS_DELETE) values "
                + "('t11-f1', ?, 't11-WJDC', ?, 0), ('t11-f2', ?, 't11-WJDC', '2000-01-01', 0), ('t11-f3', ?, 't11-WJDC', ?, 1)",
                ID_NUMBER, today, ID_NUMBER, ID_NUMBER, today);
        JSONObject count = plain("/out/side/getWjdcCount", Map.of("patientIdNumber", ID_NUMBER, "templateCode", "t11-WJDC"));
        assertThat(count.getIntValue("data")).isOne();
    }

    @Test
    void portalReadsAndZeissIntakeRefuseWhatTheyCannotPlace() throws Exception {
        // The exam-item list needs a record number or an ID number, and the device-check list
        // needs a type. Each refusal is checked by its message.
        assertThat(plain("/out/side/getWxExamItemList", Map.of("beginDate", "2024-01-01")).getString("msg")).isEqualTo("病历号和身份证至少传一个");
        assertThat(plain("/out/side/getWxXjList", Map.of("patientIdNumber", ID_NUMBER)).getString("msg")).isEqualTo("类型不能为空");
        // a file from a device model no exam device is configured for is dropped without a trace
        Map<String, Object> zeiss = Map.of("patientId", "t11-p1", "fileBase", pdf("ZEISS"), "fileType", "PDF",
                "studyDate", "20240301", "studyTime", "083000", "manufacturerModelName", "t11-no-such-model");
        // Code 0 with no EXAM_FILES row shows an unplaceable file is acknowledged but not stored.
        assertThat(plain("/out/side/asyncZeissFile", zeiss).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select count(*) from OIS.EXAM_FILES where UPLOAD_DEVICE like 't11%'", Integer.class)).isZero();
    }

    @Test
    void hisLookupsReadTheHisStandIn() throws Exception {
        // Row 100039 points the patient query and row 100045 the registration query at
        // HisQueryHost paths on HOSTS.
        withConf(Map.of("100039", HOSTS.url("/hisq/patient"), "100045", HOSTS.url("/hisq/qgPatient")), () -> {
            Map<String, Object> known = Map.of("patientId", "HQ0001", "hospitalCode", HisQueryHost.HOSPITAL);
            assertThat(call("/patient/queryHisPatient", known).getIntValue("code")).isZero();
            assertThat(call("/patient/queryHisPatient", Map.of("patientId", "HQ9999", "hospitalCode", HisQueryHost.HOSPITAL))
                    .getString("msg")).isEqualTo("未找到患者：HQ9999");
            assertThat(call("/patient/queryHisPatient", Map.of("patientId", "HQ0001")).getString("msg")).isEqualTo("机构code不能为空");

            // The registration lookup answers a list. The fields of its first entry show how HIS
            // data maps to department, doctor, birthday and hospital code.
            JSONArray list = call("/his/register/getHisQgPatient", known).getJSONArray("data");
            JSONObject patient = list.getJSONObject(0);
            assertThat(patient.getString("patientIdNumber")).isEqualTo("110101199202020033");
            assertThat(patient.getString("ghKsCode")).isEqualTo("KS01");
            assertThat(patient.getString("ghDoctorCode")).isEqualTo("YS01");
            assertThat(patient.getString("patientBirthday")).startsWith("1992-02-02");
            assertThat(patient.getString("hospitalCode")).isEqualTo(HisQueryHost.HOSPITAL);
            JSONObject noBirthday = call("/his/register/getHisQgPatient", Map.of("patientId", "HQ0002", "hospitalCode", HisQueryHost.HOSPITAL))
                    .getJSONArray("data").getJSONObject(0);
            // HQ0002 has no birthday at the host, and the field comes back null instead of failing
            // the lookup.
            assertThat(noBirthday.getString("patientBirthday")).isNull();
            assertThat(call("/his/register/getHisQgPatient", Map.of("patientId", "HQ0001", "hospitalCode", "OTHER")).getString("msg")).isEqualTo("医院编码错误");
        });
        // a blank 100045 is HisRegisterJobTest's
        withConf(Map.of("100039", ""), () -> assertThat(call("/patient/queryHisPatient",
                Map.of("patientId", "HQ0001", "hospitalCode", HisQueryHost.HOSPITAL)).getString("msg")).isEqualTo("查询连接配置错误"));
    }
}
