package io.briletec.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.github.pagehelper.PageInterceptor;

import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分页插件：MyBatis-Plus（IPage 参数）与 PageHelper（PageHelper.startPage）
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // the optimised count of MyBatis-Plus 3.4.3.1 is written for jsqlparser 4.0: with the 4.5 that PageHelper brings it
        // renders "COUNT()", so every count wraps its query instead (SELECT COUNT(*) FROM (...) TOTAL)
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB) {
            @Override
            protected String autoCountSql(boolean optimizeCountSql, String sql) {
                return lowLevelCountSql(sql);
            }
        });
        return interceptor;
    }

    @Bean
    public PageInterceptor pageInterceptor() {
        Properties properties = new Properties();
        properties.setProperty("helperDialect", "mysql");
        PageInterceptor interceptor = new PageInterceptor();
        interceptor.setProperties(properties);
        return interceptor;
    }
}
