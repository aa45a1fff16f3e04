/*
 * Holds paging fields only; the granted list is filtered by the logged-in user's employee id.
 */
package io.briletec.modules.doctorempower.param;

import io.briletec.common.param.PageParam;
import lombok.Data;

@Data
public class GetSqListParam extends PageParam {

}
