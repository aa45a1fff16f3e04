/*
 * Serializable Lombok holder keyed by uuid, id and patient ID number. It carries three Od/Os pairs
 * of string values with the exam doctor, time and hospital code.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AsyncYtShiLiDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private  String uuid ;

    private  String id ;

    private String patientIdNumber ;



    /**
     * Each value is a String in an Od/Os pair, with no numeric checks applied here.
     */
    private  String lyOd;

    private String lyOs ;

    private String djOd ;

    private String djOs ;

    private String sjOd  ;

    private String sjOs;

    private String examDoctorId;

    private  String examDoctorName;

    private String examTime;

    private String hospitalCode;



}
