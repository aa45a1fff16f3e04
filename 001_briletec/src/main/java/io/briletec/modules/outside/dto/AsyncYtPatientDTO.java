/*
 * Serializable holder of a patient's ID number and name; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AsyncYtPatientDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private  String patientIdNumber ;
    private String patientName ;


}
