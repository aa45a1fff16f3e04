/*
 * Declares the license operations: storing and verifying a system license and a device-count
 * license, each kept by license type, plus producing an encrypted license string from plain
 * fields.
 */
package io.briletec.modules.license.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.license.dto.DecryptLicenseDTO;
import io.briletec.modules.license.dto.LicenseDTO;
import io.briletec.modules.license.entity.LicenseEntity;
import io.briletec.modules.license.vo.LicenseVO;

import java.io.IOException;

public interface LicenseService extends BaseService<LicenseEntity> {

    LicenseVO saveLicense(LicenseDTO licenseDTO);

    LicenseVO checkLicense() throws IOException;

    /**
     * Returns an encrypted string and stores nothing.
     */
    String createLicense(DecryptLicenseDTO decryptLicenseDTO);

    void checkSysLicense() throws IOException;

    LicenseVO checkDeviceLicense() throws IOException;

    LicenseVO saveDeviceLicense(LicenseDTO licenseDTO);
}
