package io.briletec.modules.job.task;

import java.io.IOException;

/**
 * 定时任务接口
 *
 */
public interface ITask {

    /**
     * 执行任务
     * @param params 定时任务自定义参数表达式
     */
    void run(String params) throws IOException;

}
