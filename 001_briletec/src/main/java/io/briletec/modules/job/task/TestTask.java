/*
 * Minimal ITask registered under the bean name testTask. It ignores its params and writes one info
 * log line per run.
 */
package io.briletec.modules.job.task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 测试定时任务
 *
 */
@Component("testTask")
public class TestTask implements ITask {
    private static final Logger log = LoggerFactory.getLogger(TestTask.class);

    @Override
    public void run(String params){
        log.info("执行任务");
    }

}
