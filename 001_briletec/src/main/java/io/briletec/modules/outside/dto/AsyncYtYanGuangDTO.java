/*
 * Pairs two refraction records, odData and osData, in one Lombok bean.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

/**
 * 验光单. <br/>
 * <p/>
 *
 */
@Data
public class AsyncYtYanGuangDTO {

    private AsyncYtYanGuangBaseDTO odData;
    
    private AsyncYtYanGuangBaseDTO osData;
}
