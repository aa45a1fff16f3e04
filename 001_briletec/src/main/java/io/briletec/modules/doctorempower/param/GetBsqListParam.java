/*
 * Holds paging fields only; the received-grant list is filtered by the logged-in user.
 */
package io.briletec.modules.doctorempower.param;

import io.briletec.common.param.PageParam;
import lombok.Data;

@Data
public class GetBsqListParam extends PageParam {
}
