package io.briletec.common.constant;

/**
 * 操作的状态
 */
public interface OperaStatus {

    /**
     * 待预约
     */
    int WAIT_YU_YUE = 0;

    /**
     * 暂无叫号
     */
    int NO_OPERA = 100;

    /**
     * 叫号中，患者已到诊所，待就诊
     */
    int CALLING = 200;

    /**
     * 已叫号, 就诊中
     */
    int OPERAING = 300;

    /**
     * 就诊完成
     */
    int FINISH_OPERA = 400;

    /**
     * 已取消
     */
    int CANCEL_OPERA = 800;


    /**
     * 患者就诊，叫号的来源：0-非预约 1-预约
     */
    int NUM_SOURCE_NO_YU_YUE = 0;
    /**
     * These source codes reuse 0 from WAIT_YU_YUE, so they belong to a separate field, not the
     * status.
     */
    int NUM_SOURCE_YES_YU_YUE = 1;
}
