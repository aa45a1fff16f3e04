/*
 * Builds one bounded thread pool and hands it to Spring as the executor for @Async methods. A
 * handler logs exceptions thrown by void async methods. On shutdown, the pool waits up to 60
 * seconds for queued and running tasks.
 */
package io.briletec.modules.batchdown.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步线程池：批量下载的文件复制任务，以及各处 @Async 方法都在此线程池中执行
 */
@Configuration
public class ExecutorConfig implements AsyncConfigurer {

    private static final Logger logger = LoggerFactory.getLogger(ExecutorConfig.class);

    /**
     * At least four core threads: 2 CPUs give 4, 8 CPUs give 8, and the maximum is double the core
     * size.
     */
    private static final int CORE_POOL_SIZE = Math.max(4, Runtime.getRuntime().availableProcessors());

    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2;

    /**
     * Threads beyond the core size start only after these 1000 queue slots are full.
     */
    private static final int QUEUE_CAPACITY = 1000;

    @Bean(name = "asyncServiceExecutor")
    public Executor asyncServiceExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(CORE_POOL_SIZE);
        executor.setMaxPoolSize(MAX_POOL_SIZE);
        executor.setQueueCapacity(QUEUE_CAPACITY);
        executor.setKeepAliveSeconds(60);
        executor.setThreadNamePrefix("async-service-");
        // 队列满时由提交任务的线程自己执行，任务不会丢失（批量下载在等待全部任务结束）
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        executor.setWaitForTasksToCompleteOnShutdown(true);
        executor.setAwaitTerminationSeconds(60);
        executor.initialize();
        return executor;
    }

    /**
     * @Async 方法使用同一个线程池
     */
    @Override
    public Executor getAsyncExecutor() {
        // Inside a @Configuration class this call returns the same container bean rather than
        // building a second pool.
        return asyncServiceExecutor();
    }

    /**
     * 无返回值的 @Async 方法抛出的异常记录到日志
     */
    @Override
    public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
        // Only void methods reach this handler; exceptions from methods that return a Future stay
        // inside that Future.
        return (ex, method, params) -> logger.error("异步任务执行失败：" + method.getDeclaringClass().getSimpleName()
                + "." + method.getName() + "，" + ex.getMessage(), ex);
    }
}
