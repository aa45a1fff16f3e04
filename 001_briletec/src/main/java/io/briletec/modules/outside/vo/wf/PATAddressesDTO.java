/*
 * Wraps a single address object, nesting it one level inside PatientRegistryRtDTO.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

import java.io.Serializable;

@Data
public class PATAddressesDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private PATAddressDTO PATAddress;
}
