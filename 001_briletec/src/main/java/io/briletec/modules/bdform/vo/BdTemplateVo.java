/*
 * Carries one template record as a serializable bean whose getters, setters, equals, hashCode and
 * toString come from Lombok @Data; it holds data only and checks nothing.
 */
package io.briletec.modules.bdform.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BdTemplateVo  implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String typeCode;
    private String bindTableName;
    private String selectViewName;
    private String htmlPath;
    private String createUserCode;
    private String createUserName;
    private Date createDate;
    private Integer sortIndex;
    private Integer isDisable;
    private String relationTemplateId;
    private String sysCode;
    private String templateCode;
}
