package io.briletec.modules.register;

import io.briletec.modules.outside.HostsJobTest;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Exam-file job tests: the file roots in a temporary folder, and the exams that {@link ExamFilesJobTest} arranges. */
public abstract class ExamStoreJobTest extends HostsJobTest {
    @TempDir
    protected Path store;
    private Map<String, String> oldConf;

    @BeforeEach
    void arrangeExams() {
        oldConf = ExamFilesJobTest.useStore(jdbc, store);
        ExamFilesJobTest.arrange(jdbc);
    }

    @AfterEach
    void cleanExams() {
        ExamFilesJobTest.clean(jdbc);
        ExamFilesJobTest.restore(jdbc, oldConf);
    }
}
