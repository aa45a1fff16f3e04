/*
 * Calls `SysOrganService.page` directly with `page` and `limit`, and checks both the single row
 * returned and the total across every organisation. The two t23- rows are inserted by the test and
 * removed by `clean` before and after it.
 */
package io.briletec.modules.sys;

import io.briletec.JobTest;
import io.briletec.common.page.PageData;
import io.briletec.modules.sys.entity.SysOrganEntity;
import io.briletec.modules.sys.service.SysOrganService;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** The organisation page (SysOrganService.page, which no controller serves yet). */
class SysOrganJobTest extends JobTest {
    @Autowired
    private SysOrganService sysOrganService;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from SYS_ORGAN where ID like 't23-%'");
    }

    @Test
    void organisationsArePagedNewestFirstWithTheirTotal() {
        jdbc.update("insert into SYS_ORGAN (ID, ORG_CODE, ORG_NAME, CREATE_DATE) values "
                + "('t23-o1', 't23-o1', '一院', '2090-01-01'), ('t23-o2', 't23-o2', '二院', '2090-01-02')");
        // Other organisations may exist, so the expected total is counted from the table instead
        // of fixed.
        long others = jdbc.queryForObject("select count(*) from SYS_ORGAN", Long.class) - 2;
        Map<String, Object> params = new HashMap<>(Map.of("page", "1", "limit", "1"));
        PageData<SysOrganEntity> page = sysOrganService.page(params);
        assertThat(page.getTotal()).isEqualTo(others + 2);
        // The create dates given above place both test rows ahead of the existing ones. With limit
        // 1 only the newer one, t23-o2, is returned, so the order is newest first.
        assertThat(page.getList()).extracting(SysOrganEntity::getOrgCode).containsExactly("t23-o2");
    }
}
