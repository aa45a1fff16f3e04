/*
 * Starts the Spring Boot application. Scheduling is switched on, so scheduled jobs elsewhere run,
 * and @Async methods run asynchronously on the configured executor.
 */
package io.briletec;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 眼科检查系统后端启动类
 */
@SpringBootApplication
@EnableScheduling
@EnableAsync
public class BriletecApplication {

    public static void main(String[] args) {
        SpringApplication.run(BriletecApplication.class, args);
    }
}
