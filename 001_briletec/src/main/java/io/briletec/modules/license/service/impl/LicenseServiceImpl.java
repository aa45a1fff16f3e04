/*
 * Stores and verifies encrypted licenses held in one table keyed by license_type, where type 1 is
 * tied to the server machine code and an expiry date and type 2 to a maximum device count. Each
 * save or check decrypts the license sign with CustomizeEncryUtils.uncrypXML, parses the JSON into
 * a DecryptLicenseDTO and compares its computer code before the type-specific test. The save
 * methods replace their type's row by delete-then-insert, and the check methods read it back with
 * selectOne, relying on one row per type. Results come back as a LicenseVO checkFlag, except
 * checkSysLicense, which throws RenException.
 */
package io.briletec.modules.license.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.CustomizeEncryUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.MachineCodeUtil;
import io.briletec.common.utils.NumberUtils;
import io.briletec.modules.license.dao.LicenseDao;
import io.briletec.modules.license.dto.DecryptLicenseDTO;
import io.briletec.modules.license.dto.LicenseDTO;
import io.briletec.modules.license.entity.LicenseEntity;
import io.briletec.modules.license.service.LicenseService;
import io.briletec.modules.license.vo.LicenseVO;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;

import java.io.IOException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LicenseServiceImpl extends BaseServiceImpl<LicenseDao, LicenseEntity> implements LicenseService  {

    /**
     * Source of the current device count; only checkDeviceLicense uses it, to compare against the
     * licensed quantity.
     */
    @Autowired
    private SysExamDeviceConfService sysExamDeviceConfService;

    /**
     * Validates a submitted license against its decrypted content and stores it only when its date
     * is still valid. Decode, parse and machine-code failures throw RenException, while a blank or
     * expired date is reported through checkFlag -1 or -2 and leaves any existing row untouched.
     */
    @Override
    public LicenseVO saveLicense(LicenseDTO licenseDTO) {
        LicenseVO licenseVO = new LicenseVO();

        String unCrypStr = CustomizeEncryUtils.uncrypXML(licenseDTO.getLicenseSign());
        if(StringUtils.isBlank(unCrypStr)){
            throw new RenException("授权码解码错误，请联系厂商提供正确的授权码");
        }
        DecryptLicenseDTO decryptLicenseDTO = JSON.parseObject(unCrypStr, DecryptLicenseDTO.class);
        if(null == decryptLicenseDTO){
            throw new RenException("授权码反解析错误，请联系厂商提供正确的授权码");
        }

        // The decrypted machine code is compared, ignoring case, with the code sent in the request
        // rather than with MachineCodeUtil, so this check uses what the caller reports.
        if(!decryptLicenseDTO.getComputerCode().equalsIgnoreCase(licenseDTO.getComputerCode())){

            throw new RenException("服务器机器码与授权码不一致，请联系厂商提供正确的授权码");
        }

        if(StringUtils.isBlank(decryptLicenseDTO.getSqDate())){
            licenseVO.setCheckFlag(-1);
            licenseVO.setMessage("授权码日期信息错误，请联系厂商提供正确的授权码");

        }else{
            // num is used as the days left until sqDate: a negative value means expired, 0 to 60
            // takes the warning branch, and anything above 60 is a normal license.
            Integer num = DateUtils.subtractionDay(decryptLicenseDTO.getSqDate(), DateUtils.format(new Date()));
            if(num < 0){
                licenseVO.setCheckFlag(-2);
                licenseVO.setMessage("授权码已过期，请联系厂商提供正确的授权码");

            }else{
                // The num >= 0 test always holds here because the negative case was handled above.
                // Example: num 45 gives checkFlag 1, syDays 45 and a warning message, while num 61
                // falls to the else branch with checkFlag 0 and no message.
                if(num >= 0 && num <= 60){
                    licenseVO.setCheckFlag(1);
                    licenseVO.setMessage("距离授权过期还剩"+num+"天，请及时联系厂商延长授权码时间");
                    licenseVO.setSyDays(num);
                    licenseVO.setComputerCode(licenseDTO.getComputerCode());
                    licenseVO.setLicenseType(licenseDTO.getLicenseType());
                    licenseVO.setSqDate(decryptLicenseDTO.getSqDate());
                    licenseVO.setSqNum(decryptLicenseDTO.getSqNum());
                    // Deleting every row of this license_type before inserting keeps one row per
                    // type, which the selectOne reads in the check methods depend on; the entity
                    // is copied from the request, so the encrypted sign itself is saved and
                    // decrypted again on each check.
                    baseDao.delete(new QueryWrapper<LicenseEntity>().eq("license_type",licenseDTO.getLicenseType()));
                    insert(ConvertUtils.sourceToTarget(licenseDTO, LicenseEntity.class));
                }else{
                    // Same replacement as the warning branch; only the returned flag and message
                    // differ.
                    baseDao.delete(new QueryWrapper<LicenseEntity>().eq("license_type",licenseDTO.getLicenseType()));
                    insert(ConvertUtils.sourceToTarget(licenseDTO, LicenseEntity.class));
                    licenseVO.setCheckFlag(0);
                    licenseVO.setComputerCode(licenseDTO.getComputerCode());
                    licenseVO.setLicenseType(licenseDTO.getLicenseType());
                    licenseVO.setSqDate(decryptLicenseDTO.getSqDate());
                    licenseVO.setSqNum(decryptLicenseDTO.getSqNum());
                }
            }
        }
        return licenseVO;
    }

    /**
     * Reports the state of the stored type 1 license without throwing for license problems,
     * checking in order: presence, decryption, JSON parsing, machine code, date, and days
     * remaining.
     */
    @Override
    public LicenseVO checkLicense() throws IOException {
        //checkFlag：-1授权码错误；0正常授权; 1即将过期; -2已过期; -100无授权码

        LicenseEntity licenseEntity = baseDao.selectOne(new QueryWrapper<LicenseEntity>().eq("license_type",1));
        LicenseVO licenseVO = new LicenseVO();
        licenseVO.setLicenseType(1);
        // Set before any check so that every returned result, failures included, carries the
        // current machine's code; the machine-code test below compares against this same value.
        licenseVO.setComputerCode(MachineCodeUtil.getCpuId());
        if(null == licenseEntity){

            licenseVO.setCheckFlag(-100);
            licenseVO.setMessage("授权码不存在，请联系厂商提供正确的授权码");

        }else{
            String unCrypStr = CustomizeEncryUtils.uncrypXML(licenseEntity.getLicenseSign());
            if(StringUtils.isBlank(unCrypStr)){
                licenseVO.setCheckFlag(-1);
                licenseVO.setMessage("授权码解码错误，请联系厂商提供正确的授权码");

            }else{
                DecryptLicenseDTO decryptLicenseDTO = JSON.parseObject(unCrypStr, DecryptLicenseDTO.class);
                if(null == decryptLicenseDTO){
                    licenseVO.setCheckFlag(-1);
                    licenseVO.setMessage("授权码反解析错误，请联系厂商提供正确的授权码");

                }else{
                    if(!decryptLicenseDTO.getComputerCode().equalsIgnoreCase(licenseVO.getComputerCode())){
                        licenseVO.setCheckFlag(-1);
                        licenseVO.setMessage("服务器机器码与授权码不一致，请联系厂商提供正确的授权码");
                    }else{
                        if(StringUtils.isBlank(decryptLicenseDTO.getSqDate())){
                            licenseVO.setCheckFlag(-1);
                            licenseVO.setMessage("授权码日期信息错误，请联系厂商提供正确的授权码");

                        }else{
                            // Uses the same day thresholds as saveLicense: below 0 gives -2, 0 to
                            // 60 gives 1 with syDays set, and above 60 gives 0.
                            Integer num = DateUtils.subtractionDay(decryptLicenseDTO.getSqDate(), DateUtils.format(new Date()));
                            if(num < 0){
                                licenseVO.setCheckFlag(-2);
                                licenseVO.setMessage("授权码已过期，请联系厂商提供正确的授权码");

                            }else{
                                if(num >= 0 && num <= 60){
                                    licenseVO.setCheckFlag(1);
                                    licenseVO.setMessage("距离授权过期还剩"+num+"天，请及时联系厂商延长授权码时间");
                                    licenseVO.setSyDays(num);
                                }else{
                                    licenseVO.setCheckFlag(0);
                                }
                            }
                        }
                    }
                }
            }
        }
        return licenseVO;
    }

    /**
     * Reports whether another device may be added under the stored type 2 license; it runs the
     * same presence, decryption, parsing and machine-code checks as checkLicense but never looks
     * at sqDate.
     */
    @Override
    public LicenseVO checkDeviceLicense() throws IOException {
        LicenseEntity licenseEntity = baseDao.selectOne(new QueryWrapper<LicenseEntity>().eq("license_type",2));
        LicenseVO licenseVO = new LicenseVO();
        licenseVO.setLicenseType(2);
        licenseVO.setComputerCode(MachineCodeUtil.getCpuId());
        if(null == licenseEntity){

            licenseVO.setCheckFlag(-100);
            licenseVO.setMessage("授权码不存在，请联系厂商提供正确的授权码");

        }else{
            String unCrypStr = CustomizeEncryUtils.uncrypXML(licenseEntity.getLicenseSign());
            if(StringUtils.isBlank(unCrypStr)){
                licenseVO.setCheckFlag(-1);
                licenseVO.setMessage("授权码解码错误，请联系厂商提供正确的授权码");

            }else{
                DecryptLicenseDTO decryptLicenseDTO = JSON.parseObject(unCrypStr, DecryptLicenseDTO.class);
                if(null == decryptLicenseDTO){
                    licenseVO.setCheckFlag(-1);
                    licenseVO.setMessage("授权码反解析错误，请联系厂商提供正确的授权码");

                }else{
                    if(!decryptLicenseDTO.getComputerCode().equalsIgnoreCase(licenseVO.getComputerCode())){
                        licenseVO.setCheckFlag(-1);
                        licenseVO.setMessage("服务器机器码与授权码不一致，请联系厂商提供正确的授权码");
                    }else{
                        // sqNum must be present and pass NumberUtils.isNumeric on its string form
                        // before it is compared as a number below.
                        if(null == decryptLicenseDTO.getSqNum() || !NumberUtils.isNumeric(decryptLicenseDTO.getSqNum().toString())){
                            licenseVO.setCheckFlag(-1);
                            licenseVO.setMessage("授权数量信息错误，请联系厂商提供正确的授权码");

                        }else{
                            Integer count = sysExamDeviceConfService.selectCount();
                            // Reports -1 once the configured device count has reached the licensed
                            // quantity. Example: sqNum 5 with 5 devices gives -1, while sqNum 5
                            // with 4 devices gives 0.
                            if(decryptLicenseDTO.getSqNum() <= count){
                                licenseVO.setCheckFlag(-1);
                                licenseVO.setMessage("设备授权数量达到最大值，请联系厂商增加授权数量");

                            }else{
                                licenseVO.setCheckFlag(0);
                            }
                        }
                    }
                }
            }
        }
        return licenseVO;
    }

    /**
     * Stores a device license after the same decode, parse and machine-code checks as saveLicense,
     * each of which throws RenException; it checks sqNum instead of the date, so a device license
     * is accepted whatever its sqDate.
     */
    @Override
    public LicenseVO saveDeviceLicense(LicenseDTO licenseDTO) {
        LicenseVO licenseVO = new LicenseVO();

        String unCrypStr = CustomizeEncryUtils.uncrypXML(licenseDTO.getLicenseSign());
        if(StringUtils.isBlank(unCrypStr)){
            throw new RenException("授权码解码错误，请联系厂商提供正确的授权码");
        }
        DecryptLicenseDTO decryptLicenseDTO = JSON.parseObject(unCrypStr, DecryptLicenseDTO.class);
        if(null == decryptLicenseDTO){
            throw new RenException("授权码反解析错误，请联系厂商提供正确的授权码");
        }

        if(!decryptLicenseDTO.getComputerCode().equalsIgnoreCase(licenseDTO.getComputerCode())){
            throw new RenException("服务器机器码与授权码不一致，请联系厂商提供正确的授权码");
        }

        // An invalid quantity is reported as checkFlag -1 and nothing is written, so any existing
        // row of this type stays.
        if(null == decryptLicenseDTO.getSqNum() || !NumberUtils.isNumeric(decryptLicenseDTO.getSqNum().toString())){
            licenseVO.setCheckFlag(-1);
            licenseVO.setMessage("授权数量信息错误，请联系厂商提供正确的授权码");
        }else{
            // Replaces the row for the submitted license type, keeping one row per type for the
            // selectOne in checkDeviceLicense.
            baseDao.delete(new QueryWrapper<LicenseEntity>().eq("license_type",licenseDTO.getLicenseType()));
            insert(ConvertUtils.sourceToTarget(licenseDTO, LicenseEntity.class));
            licenseVO.setCheckFlag(0);
            licenseVO.setComputerCode(licenseDTO.getComputerCode());
            licenseVO.setLicenseType(licenseDTO.getLicenseType());
            licenseVO.setSqDate(decryptLicenseDTO.getSqDate());
            licenseVO.setSqNum(decryptLicenseDTO.getSqNum());
        }
        return licenseVO;
    }

    /**
     * Serializes the given fields to JSON and encrypts them with encrypXML; the other methods read
     * stored signs back through uncrypXML and JSON.parseObject into this same DTO type.
     */
    @Override
    public String createLicense(DecryptLicenseDTO decryptLicenseDTO) {
        String jsonString = JSON.toJSONString(decryptLicenseDTO);
        String crypStr = CustomizeEncryUtils.encrypXML(jsonString);
        return crypStr;
    }

    /**
     * Throwing counterpart of checkLicense for the type 1 license, comparing against
     * MachineCodeUtil.getCpuId directly; it returns normally for any num of 0 or more, so the
     * 60-day warning state passes without notice.
     */
    @Override
    public void checkSysLicense() throws IOException{
        LicenseEntity licenseEntity = baseDao.selectOne(new QueryWrapper<LicenseEntity>().eq("license_type",1));
        if(null == licenseEntity){
            throw new RenException("授权码不存在，请联系厂商提供正确的授权码");
        }else{
            String unCrypStr = CustomizeEncryUtils.uncrypXML(licenseEntity.getLicenseSign());
            if(StringUtils.isBlank(unCrypStr)){
                throw new RenException("授权码解码错误，请联系厂商提供正确的授权码");
            }else{
                DecryptLicenseDTO decryptLicenseDTO = JSON.parseObject(unCrypStr, DecryptLicenseDTO.class);
                if(null == decryptLicenseDTO){
                    throw new RenException("授权码反解析错误，请联系厂商提供正确的授权码");
                }else{
                    if(!decryptLicenseDTO.getComputerCode().equalsIgnoreCase(MachineCodeUtil.getCpuId())){
                        throw new RenException("服务器机器码与授权码不一致，请联系厂商提供正确的授权码");
                    }else{
                        if(StringUtils.isBlank(decryptLicenseDTO.getSqDate())){
                            throw new RenException("授权码日期信息错误，请联系厂商提供正确的授权码");
                        }else{
                            // Only expiry stops the call here; a license with days remaining
                            // returns with no value.
                            Integer num = DateUtils.subtractionDay(decryptLicenseDTO.getSqDate(), DateUtils.format(new Date()));
                            if(num < 0){
                                throw new RenException("授权码已过期，请联系厂商提供正确的授权码");
                            }
                        }
                    }
                }
            }
        }
    }


}
