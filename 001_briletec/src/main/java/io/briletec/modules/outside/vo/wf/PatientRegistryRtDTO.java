/*
 * Patient registry record nested in WfBodyDTO, with demographic fields as strings and separate
 * wrappers for the address and the identity.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

import java.io.Serializable;

/**
 * Reaching an address takes two hops, PATAddresses then PATAddress; either step can be null.
 */
@Data
public class PatientRegistryRtDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    //患者ID
    private String PATPatientID;
    //姓名
    private String PATName;
    //出生日期
    private String PATDob;
    //性别
    private String PATSexDesc;
    //联系电话
    private String PATTelephone;
    //民族
    private String PATNationDesc;
    //国籍
    private String PATCountryDesc;
    //婚姻状况
    private String PATMaritalStatusDesc;
    //职业
    private String PATOccupationDesc;
    //地址
    private PATAddressesDTO PATAddresses;
    //证件列表
    private PATIdentityListDTO PATIdentityList;
}
