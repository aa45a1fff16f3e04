/*
 * Seeds exam files both on disk and in EXAM_FILES, calls the zip handler, then opens the zip to
 * compare entry names and one file's content. Which rows end up in the zip depends on FILE_STATUS
 * and RELIEVE_FLAG. The test also checks the two refusal messages.
 */
package io.briletec.modules.batchdown;

import io.briletec.modules.register.ExamFilesJobTest;
import io.briletec.modules.register.ExamStoreJobTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Batch download: the stored files of the chosen patients, one folder per patient name and exam, zipped under conf 100022. */
class BatchDownloadJobTest extends ExamStoreJobTest {

    /**
     * Writes name + " of " + examNo into store/100007/t9/<examNo>/<name> and registers it with
     * type PDF, whatever its extension, plus the given status and release flag; file("t9-e1",
     * "a.pdf", 40, 0) yields the text "a.pdf of t9-e1".
     */
    private void file(String examNo, String name, int status, int released) throws Exception {
        Path dir = store.resolve("100007").resolve("t9/" + examNo);
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(name), name + " of " + examNo);
        jdbc.update("insert into OIS.EXAM_FILES (EXAM_NO, FILE_NAME, FILE_PATH, FILE_TYPE, FILE_STATUS, RELIEVE_FLAG, HOSPITAL_ORG_CODE)"
                + " values (?, ?, ?, 'PDF', ?, ?, ?)", examNo, name, "t9/" + examNo, status, released, ExamFilesJobTest.ORG);
    }

    @Test
    void filesOfEachPatientAreZippedByNameAndExam() throws Exception {
        file("t9-e1", "a.pdf", 40, 0);
        file("t9-e4", "b.jpg", 50, 0);
        file("t9-e3", "c.pdf", 40, 0);
        // Status 30, and a release flag of 1, each keep a file out of the zip, as the expected
        // entry list shows; statuses 40 and 50 are included.
        file("t9-e1", "staged.jpg", 30, 0);
        file("t9-e1", "released.pdf", 40, 1);

        String zipPath = plain(mvc, "/batch/down/returnZipPath", Map.of("patientIds", List.of("t9-p1", "t9-p2"))).getString("data");
        // The returned path is relative to the 100022 directory: a dated folder of ten characters,
        // a slash, then a 17-digit name, so substring(11) later leaves just the file name.
        assertThat(zipPath).matches("\\d{4}-\\d{2}-\\d{2}/\\d{17}\\.zip");
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(store.resolve("100022").resolve(zipPath).toFile(), StandardCharsets.UTF_8)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                if (!entry.isDirectory()) {
                    entries.add(entry.getName());
                }
            }
            assertThat(new String(zip.getInputStream(zip.getEntry("张九/OCT_t9-e1/a.pdf")).readAllBytes(), StandardCharsets.UTF_8))
                    .isEqualTo("a.pdf of t9-e1");
        }
        // t9-e1 and t9-e4 land under one patient folder and t9-e3 under the other, each in a
        // folder built from the exam number behind a fixed prefix.
        assertThat(entries).containsExactlyInAnyOrder("张九/OCT_t9-e1/a.pdf", "张九/OCT_t9-e4/b.jpg", "李九/OCT_t9-e3/c.pdf");
        // the copy folder is gone, the zip stays
        assertThat(store.resolve("100022").resolve(zipPath).getParent().toFile().list()).containsExactly(zipPath.substring(11));

        assertThat(plain(mvc, "/batch/down/returnZipPath", Map.of("patientIds", List.of())).getString("msg")).isEqualTo("病历号至少传一个");
        assertThat(plain(mvc, "/batch/down/returnZipPath", Map.of("patientIds", List.of("t9-nobody"))).getString("msg"))
                .isEqualTo("未查询到文件数据");
    }
}
