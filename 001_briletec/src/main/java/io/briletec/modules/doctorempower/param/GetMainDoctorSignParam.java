/*
 * Request payload naming the operation whose main surgeon signature is wanted.
 */
package io.briletec.modules.doctorempower.param;

import lombok.Data;

@Data
public class GetMainDoctorSignParam {

    /**
     * 手术安排ID
     */
    private String operaPatientId;
	
}
