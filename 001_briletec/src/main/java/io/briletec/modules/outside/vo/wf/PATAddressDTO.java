/*
 * Carries one patient address as province, city, county and street text, all kept as plain
 * strings.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

import java.io.Serializable;

@Data
public class PATAddressDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    //省
    private String PATProvinceDesc;
    //市
    private String PATCityDesc;
    //县
    private String PATCountyDesc;
    //地址
    private String PATAddressDesc;
}
