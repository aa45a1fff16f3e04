/*
 * Holds a single PATIdentityDTO field rather than a collection, so one identity fits.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

import java.io.Serializable;

@Data
public class PATIdentityListDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private PATIdentityDTO PATIdentity;
}
