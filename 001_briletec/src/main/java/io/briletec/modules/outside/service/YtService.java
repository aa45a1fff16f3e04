/*
 * Pushes eye-exam results (vision, intraocular pressure, refraction), exam deletions and PDF
 * reports to an external service whose endpoints and login details come from system configuration
 * keys. Each public method reads its endpoint URL, fetches an access token through a local cache,
 * and for most pushes first resolves the patient's remote uuid. It then posts a JSON body with the
 * token in a "token" header and records the outcome through the async log service. Token retrieval
 * signs the configured password with a timestamp and caches the returned token under one shared
 * key "ytToken". A reply code of 2001 triggers a bounded retry driven by a counter argument.
 */
package io.briletec.modules.outside.service;

import com.alibaba.fastjson.JSON;

import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.LocalCacheUtil;
import io.briletec.common.utils.MapUtils;
import io.briletec.modules.littlecheck.dto.SaveShiLiDTO;
import io.briletec.modules.littlecheck.dto.YanGuangBaseDTO;
import io.briletec.modules.littlecheck.dto.YanYaBaseDTO;
import io.briletec.modules.log.service.SysLogYtAsyncService;
import io.briletec.modules.outside.dao.YtDao;
import io.briletec.modules.outside.dto.AsyncYtDeleteExamDataDTO;
import io.briletec.modules.outside.dto.AsyncYtDeletePdfDTO;
import io.briletec.modules.outside.dto.AsyncYtPatientDTO;
import io.briletec.modules.outside.dto.AsyncYtPdfDTO;
import io.briletec.modules.outside.dto.AsyncYtShiLiDTO;
import io.briletec.modules.outside.dto.AsyncYtYanGuangBaseDTO;
import io.briletec.modules.outside.dto.AsyncYtYanGuangDTO;
import io.briletec.modules.outside.dto.AsyncYtYanYaDTO;
import io.briletec.modules.outside.response.YtAsyncResponse;
import io.briletec.modules.outside.response.YtPatient;
import io.briletec.modules.outside.response.YtPatientResponse;
import io.briletec.modules.outside.response.YtToken;
import io.briletec.modules.outside.response.YtTokenResponse;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysOrganService;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;
import org.springframework.web.client.RestTemplate;

@Service
public class YtService {

    /**
     * Supplies every endpoint URL and the token credentials by numeric configuration key; a blank
     * value switches the matching feature off.
     */
    @Autowired
    private SysSystemConfService sysSystemConfService;
    @Autowired
    private SysOrganService sysOrganService;
    /**
     * Records each push outcome: an action label, the JSON payload, an HTTP-style status (200 or
     * 500) and the remote message.
     */
    @Autowired
    private SysLogYtAsyncService sysLogYtAsyncService;
    /**
     * Local store for resolved patient uuids (replaced on every lookup) and for the report data
     * loaded by file id.
     */
    @Autowired
    private YtDao ytDao;

    /**
     * Pushes one vision exam; asyncNum counts attempts, and a 2001 reply re-runs the whole method
     * while asyncNum is below 2, so starting at 1 gives at most two attempts and starting at 0
     * gives three.
     */
    @Async
    public void asyncShiLi(String id, SaveShiLiDTO dto, int asyncNum) throws IllegalAccessException {
        // If this URL is blank the method returns without fetching a token, looking up the patient
        // or writing a log entry.
        String url = sysSystemConfService.getConfValue("100028", null);
        if (StringUtils.isNotBlank(url)) {
            // The token is fetched once and reused for both the patient lookup and the push below.
            String ytToken = this.getYtToken();

            // Without a remote uuid nothing is sent and nothing is logged; getYtPatient itself
            // only prints its failures.
            String uuid = getYtPatient(dto.getPatientIdNumber(), dto.getPatientName(), ytToken, 1);
            if(StringUtils.isBlank(uuid)){
                return;
            }

            // Maps the local organisation code to the code the remote service knows; the result
            // goes into hospitalCode unchecked.
            String ytCode = sysOrganService.getYtCodeByCode(dto.getOrgCode());
            AsyncYtShiLiDTO param = ConvertUtils.sourceToTarget(dto, AsyncYtShiLiDTO.class);
            param.setUuid(uuid);
            param.setId(id);
            // Doctor id and name come from the current security context, not from the DTO.
            param.setExamDoctorId(SecurityUser.getEmployeeId());
            param.setExamDoctorName(SecurityUser.getUser().getRealName());
            // The exam time sent is the record's creation date formatted as, for example,
            // "2023-05-04 09:15:00".
            param.setExamTime(DateUtils.format(dto.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            param.setHospitalCode(ytCode);

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            headers.set("token", ytToken);
            // The body is built as a map from the converted DTO, so the JSON keys come from the
            // DTO's field names.
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(param), headers);
            ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    httpEntity, YtAsyncResponse.class);
            YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
            // RestTemplate throws on HTTP error statuses, and nothing here catches that, so only a
            // 2xx reply with an empty body reaches this branch and is logged as a 500.
            if (null == ytAsyncResponse) {
                sysLogYtAsyncService.saveAsyncYt("推送视力检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                        "返回内容为null");
            } else {
                // Code 0 means accepted; the success is logged with status 200 and the remote
                // message.
                if (ytAsyncResponse.getCode() == 0) {
                    sysLogYtAsyncService.saveAsyncYt("推送视力检查数据", JSON.toJSONString(param), HttpStatus.OK.value(),
                            ytAsyncResponse.getMessage());
                } else if (ytAsyncResponse.getCode() == 2001) {
                    // The retry is a direct self-call, which does not pass through the @Async
                    // proxy, so it runs synchronously in the same thread; it re-reads the token
                    // via getYtToken, which returns the cached entry if one exists. When the limit
                    // is reached the 2001 reply is dropped without a log entry.
                    if (asyncNum < 2) {
                        asyncShiLi(id, dto, asyncNum + 1);
                    }
                } else {
                    // Any other non-zero code is logged with status 500 and the remote message.
                    sysLogYtAsyncService.saveAsyncYt("推送视力检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            ytAsyncResponse.getMessage());
                }
            }
        }
    }

    /**
     * Pushes one intraocular pressure exam; same flow and retry rule as the vision push, but the
     * patient id number is passed separately because the DTO is used only for name, org code, date
     * and exam values.
     */
    @Async
    public void asyncYanYa(String id, String patientIdNumber, YanYaBaseDTO dto, int asyncNum) throws IllegalAccessException {
        String url = sysSystemConfService.getConfValue("100029", null);
        if (StringUtils.isNotBlank(url)) {
            String ytToken = this.getYtToken();

            // The uuid lookup uses the separately passed id number together with the name from the
            // DTO.
            String uuid = getYtPatient(patientIdNumber, dto.getPatientName(), ytToken, 1);
            if(StringUtils.isBlank(uuid)){
                return;
            }

            String ytCode = sysOrganService.getYtCodeByCode(dto.getOrgCode());
            AsyncYtYanYaDTO param = ConvertUtils.sourceToTarget(dto, AsyncYtYanYaDTO.class);
            param.setUuid(uuid);
            // The id number is set explicitly after conversion, overriding whatever the conversion
            // copied.
            param.setPatientIdNumber(patientIdNumber);
            param.setId(id);
            param.setExamDoctorId(SecurityUser.getEmployeeId());
            param.setExamDoctorName(SecurityUser.getUser().getRealName());
            param.setExamTime(DateUtils.format(dto.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            param.setHospitalCode(ytCode);

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            headers.set("token", ytToken);
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(param), headers);
            ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    httpEntity, YtAsyncResponse.class);
            YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
            if (null == ytAsyncResponse) {
                sysLogYtAsyncService.saveAsyncYt("推送眼压检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                        "返回内容为null");
            } else {
                if (ytAsyncResponse.getCode() == 0) {
                    sysLogYtAsyncService.saveAsyncYt("推送眼压检查数据", JSON.toJSONString(param), HttpStatus.OK.value(),
                            ytAsyncResponse.getMessage());
                } else if (ytAsyncResponse.getCode() == 2001) {
                    // While asyncNum is below 2, a 2001 reply repeats the token, patient and push
                    // steps synchronously with the counter raised by one.
                    if (asyncNum < 2) {
                        asyncYanYa(id, patientIdNumber, dto, asyncNum + 1);
                    }
                } else {
                    sysLogYtAsyncService.saveAsyncYt("推送眼压检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            ytAsyncResponse.getMessage());
                }
            }
        }
    }

    /**
     * Pushes one refraction exam as a single request holding two records, one per eye, each with
     * its own id (odId and osId); the retry rule matches the other pushes.
     */
    @Async
    public void asyncYanGuang(String odId, String osId, String patientIdNumber, YanGuangBaseDTO dto, int asyncNum) throws IllegalAccessException {
        String url = sysSystemConfService.getConfValue("100030", null);
        if (StringUtils.isNotBlank(url)) {
            String ytToken = this.getYtToken();

            String uuid = getYtPatient(patientIdNumber, dto.getPatientName(), ytToken, 1);
            if(StringUtils.isBlank(uuid)){
                return;
            }

            String ytCode = sysOrganService.getYtCodeByCode(dto.getOrgCode());
            // Unlike the other pushes, this body is assembled by hand from the two per-eye
            // builders instead of converting the DTO.
            AsyncYtYanGuangDTO param = new AsyncYtYanGuangDTO();
            // Formatted once and shared, so both eye records carry the identical exam time.
            String examTime = DateUtils.format(dto.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
            param.setOdData(this.setOdData(odId, examTime, patientIdNumber, ytCode, dto, uuid));
            param.setOsData(this.setOsData(osId, examTime, patientIdNumber, ytCode, dto, uuid));

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            headers.set("token", ytToken);
            // The body is produced by serialising with fastjson and parsing back into a JSON
            // object, so nested per-eye records are sent as nested JSON objects using fastjson's
            // field naming.
            HttpEntity httpEntity = new HttpEntity<>(JSON.parseObject(JSON.toJSONString(param)), headers);
            ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    httpEntity, YtAsyncResponse.class);
            YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
            if (null == ytAsyncResponse) {
                sysLogYtAsyncService.saveAsyncYt("推送验光检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                        "返回内容为null");
            } else {
                if (ytAsyncResponse.getCode() == 0) {
                    sysLogYtAsyncService.saveAsyncYt("推送验光检查数据", JSON.toJSONString(param), HttpStatus.OK.value(),
                            ytAsyncResponse.getMessage());
                } else if (ytAsyncResponse.getCode() == 2001) {
                    // The retry passes both eye ids again, so a resend carries the same ids as the
                    // first attempt.
                    if (asyncNum < 2) {
                        asyncYanGuang(odId, osId, patientIdNumber, dto, asyncNum + 1);
                    }
                } else {
                    sysLogYtAsyncService.saveAsyncYt("推送验光检查数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            ytAsyncResponse.getMessage());
                }
            }
        }
    }

    /**
     * 删除检查数据
     * @param dataType  1视力检查 2眼压检查  3验光检查
     * @param id  检查数据id
     * @param orgCode  机构编码
     * @param asyncNum  同步次数
     */
    @Async
    public void asyncDeleteExamData(Integer dataType, String id, String orgCode, int asyncNum) throws IllegalAccessException {
        // Deletes one exam record remotely; no patient uuid lookup happens here, only the token,
        // the record id, its data type and the hospital code are needed.
        String url = sysSystemConfService.getConfValue("100032", null);
        if (StringUtils.isNotBlank(url)) {
            String dataMsg;
            // dataType must be non-null because the comparison unboxes it; 1 and 2 pick their
            // labels and every other value, 3 included, gets the refraction label.
            if(dataType == 1){
                dataMsg = "推送删除视力检查数据";
            }else if(dataType == 2){
                dataMsg = "推送删除眼压检查数据";
            }else{
                dataMsg = "推送删除验光检查数据";
            }
            // The data type is forwarded unchanged, so the remote side receives exactly the number
            // given here, even one outside 1 to 3.
            String ytCode = sysOrganService.getYtCodeByCode(orgCode);
            AsyncYtDeleteExamDataDTO param = new AsyncYtDeleteExamDataDTO();
            param.setId(id);
            param.setDataType(dataType);
            param.setHospitalCode(ytCode);

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            // The token is read inline here; there is no earlier step that needs it.
            headers.set("token", this.getYtToken());
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(param), headers);
            ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    httpEntity, YtAsyncResponse.class);
            YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
            if (null == ytAsyncResponse) {
                sysLogYtAsyncService.saveAsyncYt(dataMsg, JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                        "返回内容为null");
            } else {
                if (ytAsyncResponse.getCode() == 0) {
                    sysLogYtAsyncService.saveAsyncYt(dataMsg, JSON.toJSONString(param), HttpStatus.OK.value(),
                            ytAsyncResponse.getMessage());
                } else if (ytAsyncResponse.getCode() == 2001) {
                    // A 2001 reply repeats the deletion with the same arguments while asyncNum is
                    // below 2, reusing the label computed above.
                    if (asyncNum < 2) {
                        asyncDeleteExamData(dataType, id, orgCode, asyncNum + 1);
                    }
                } else {
                    sysLogYtAsyncService.saveAsyncYt(dataMsg, JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            ytAsyncResponse.getMessage());
                }
            }
        }
    }

    /**
     * Builds the right-eye record by copying each field whose DTO getter ends in "Od"; pd, vd and
     * ygType have no per-eye variant and are copied as they are, so both eye records share them.
     */
    private AsyncYtYanGuangBaseDTO setOdData(String odId, String examTime, String patientIdNumber, String hospitalCode, YanGuangBaseDTO dto, String uuid) {
        AsyncYtYanGuangBaseDTO odData = new AsyncYtYanGuangBaseDTO();
        odData.setUuid(uuid);
        odData.setAddXjg(dto.getAddXjgOd());
        odData.setAx(dto.getAxOd());
        odData.setCyl(dto.getCylOd());
        // Doctor identity is read from the security context on every build, once per eye.
        odData.setExamDoctorId(SecurityUser.getEmployeeId());
        odData.setExamDoctorName(SecurityUser.getUser().getRealName());
        odData.setId(odId);
        odData.setExamTime(examTime);
        odData.setHospitalCode(hospitalCode);
        odData.setK1D(dto.getK1DOd());
        odData.setK1R(dto.getK1ROd());
        odData.setK1Ax(dto.getK1AxOd());
        odData.setK2D(dto.getK2DOd());
        odData.setK2R(dto.getK2ROd());
        odData.setK2Ax(dto.getK2AxOd());
        odData.setKCylAx(dto.getkCylAxOd());
        odData.setKCylD(dto.getkCylDOd());
        odData.setKDAvg(dto.getkDAvgOd());
        odData.setKRAvg(dto.getkRAvgOd());
        odData.setPatientIdNumber(patientIdNumber);
        // Shared between eyes: the same pd value also goes into the left-eye record in setOsData.
        odData.setPd(dto.getPd());
        odData.setPsOd(dto.getPsOd());
        odData.setSe(dto.getSeOd());
        odData.setSph(dto.getSphOd());
        odData.setVa(dto.getVaOd());
        odData.setVd(dto.getVd());
        odData.setWtwOd(dto.getWtwOd());
        odData.setYgType(dto.getYgType());
        return odData;
    }

    /**
     * Builds the left-eye record, mirroring setOdData but reading the "Os" getters; only psOs and
     * wtwOs are set here, in place of the psOd and wtwOd setters used for the right eye.
     */
    private AsyncYtYanGuangBaseDTO setOsData(String osId, String examTime, String patientIdNumber, String hospitalCode, YanGuangBaseDTO dto, String uuid) {
        AsyncYtYanGuangBaseDTO osData = new AsyncYtYanGuangBaseDTO();
        osData.setUuid(uuid);
        osData.setAddXjg(dto.getAddXjgOs());
        osData.setAx(dto.getAxOs());
        osData.setCyl(dto.getCylOs());
        osData.setExamDoctorId(SecurityUser.getEmployeeId());
        osData.setExamDoctorName(SecurityUser.getUser().getRealName());
        osData.setId(osId);
        osData.setExamTime(examTime);
        osData.setHospitalCode(hospitalCode);
        osData.setK1D(dto.getK1DOs());
        osData.setK1R(dto.getK1ROs());
        osData.setK1Ax(dto.getK1AxOs());
        osData.setK2D(dto.getK2DOs());
        osData.setK2R(dto.getK2ROs());
        osData.setK2Ax(dto.getK2AxOs());
        osData.setKCylAx(dto.getkCylAxOs());
        osData.setKCylD(dto.getkCylDOs());
        osData.setKDAvg(dto.getkDAvgOs());
        osData.setKRAvg(dto.getkRAvgOs());
        osData.setPatientIdNumber(patientIdNumber);
        // pd, vd and ygType are copied from the same DTO fields as in setOdData, so they are
        // identical in both records.
        osData.setPd(dto.getPd());
        osData.setPsOs(dto.getPsOs());
        osData.setSe(dto.getSeOs());
        osData.setSph(dto.getSphOs());
        osData.setVa(dto.getVaOs());
        osData.setVd(dto.getVd());
        osData.setWtwOs(dto.getWtwOs());
        osData.setYgType(dto.getYgType());
        return osData;
    }

    /**
     * 获取医瞳患者uuid
     */
    private String getYtPatient(String patientIdNumber, String patientName, String ytToken, int queryNum) throws IllegalAccessException {
        // Looks up the patient's remote uuid by id number and name; returns null on any failure,
        // including a blank URL, an empty reply, a non-zero code, missing data or a thrown
        // exception.
        String url = sysSystemConfService.getConfValue("100034", null);
        AsyncYtPatientDTO param = new AsyncYtPatientDTO();
        param.setPatientIdNumber(patientIdNumber);
        param.setPatientName(patientName);
        // Stays null unless a non-blank uuid is returned from inside the try block, so every
        // fall-through path returns null.
        String uuid = null;
        if (StringUtils.isNotBlank(url)) {
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            headers.set("token", ytToken);
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(param), headers);
            // All exceptions from the request and the local store are caught and only printed, so
            // callers see nothing more than a null result.
            try {
                ResponseEntity<YtPatientResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                        httpEntity, YtPatientResponse.class);
                if(null == responseEntity){
                    System.out.println("同步医瞳患者uuid，接口返回null");
                    return null;
                }
                YtPatientResponse ytPatientResponse = responseEntity.getBody();
                if(null == ytPatientResponse){
                    System.out.println("医瞳查询患者信息错误,返回信息" + MapUtils.object2Map(ytPatientResponse));
                    return null;
                }
                // A 2001 code is retried once with the same token when queryNum starts at 1
                // (queryNum 1 → 2, then 2 < 2 stops); every other non-zero code is printed.
                if (ytPatientResponse.getCode() != 0) {
                    if(ytPatientResponse.getCode() == 2001){
                        if(queryNum<2){
                            return getYtPatient(patientIdNumber, patientName, ytToken, queryNum + 1);
                        }
                    }else{
                        System.out.println("医瞳查询患者信息错误,返回信息" + MapUtils.object2Map(ytPatientResponse));
                    }
                    // Reached when the 2001 retry limit is used up or after printing another error
                    // code; both return null.
                    return null;
                }
                YtPatient ytPatient = ytPatientResponse.getData();
                if(null == ytPatient){
                    System.out.println("医瞳查询患者信息错误,返回信息" + MapUtils.object2Map(ytPatientResponse));
                    return null;
                }
                // The local row for this id number is deleted before the uuid is checked, so a
                // reply with a blank uuid leaves no local row for the patient.
                ytDao.deleteYtPatient(patientIdNumber);
                if (StringUtils.isNotBlank(ytPatient.getUuid())) {
                    // Stores the full remote patient record, replacing the row just deleted, so
                    // the local store keeps at most one fresh entry per lookup.
                    ytDao.insertYtPatient(ytPatient);
                    return ytPatient.getUuid();
                } else {
                    System.out.println("医瞳查询患者信息错误,返回信息" + MapUtils.object2Map(ytPatientResponse));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("医瞳查询患者接口地址为空");
        }
        return uuid;
    }

    /**
     * 获取医瞳token
     */
    private String getYtToken(){
        // Returns the cached token whenever one is present under the shared key, with no check of
        // its validity beyond what the cache itself enforces.
        String cacheYtToken = LocalCacheUtil.get("ytToken");
        if(cacheYtToken!=null){
            return cacheYtToken;
        }
        // On a cache miss the token is requested anew; this can return null, which the callers
        // then send as the header value.
        return this.forceGetYtToken();
    }

    /**
     * 请求医瞳token
     */
    public String forceGetYtToken(){
        // Needs three configuration values: account, password and token URL; if any is blank
        // nothing is requested and null is returned.
        String account = sysSystemConfService.getConfValue("100036", null);
        String pwd = sysSystemConfService.getConfValue("100037", null);
        String tokenUrl = sysSystemConfService.getConfValue("100035", null);
        if (StringUtils.isNotBlank(account) && StringUtils.isNotBlank(pwd) && StringUtils.isNotBlank(tokenUrl)) {
            // The timestamp is the current epoch time in milliseconds as a decimal string and is
            // sent with the request so the server can rebuild the signature.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The signature is the lowercase hex MD5 of the password followed directly by the
            // timestamp string; the password itself is never sent.
            String signKey = DigestUtils.md5DigestAsHex((pwd+timestamp).getBytes()).toLowerCase();

            Map<String, Object> data = new HashMap<>();
            data.put("account", account);
            data.put("sign_key", signKey);
            data.put("timestamp", timestamp);

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            // No token header is set on this request, since it is the one that obtains the token.
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(data, headers);
            ResponseEntity<YtTokenResponse> responseEntity = restTemplate.exchange(tokenUrl, HttpMethod.POST,
                    httpEntity, YtTokenResponse.class);
            if(null == responseEntity){
                System.out.println("获取医瞳token接口返回为空");
            }else{
                YtTokenResponse ytTokenResponse = responseEntity.getBody();
                if(null != ytTokenResponse){
                    // Only code 0 with a data object holding a non-blank token counts as success;
                    // every other outcome is printed and ends in null.
                    if(ytTokenResponse.getCode()==0){
                        YtToken ytToken = ytTokenResponse.getData();
                        if(null != ytToken){
                            if(StringUtils.isNotBlank(ytToken.getToken())){
                                // The old entry is removed before the new one is stored, so the
                                // key always holds the latest token.
                                LocalCacheUtil.remove("ytToken");
                                // Expiry is whatever token_expires the server returned, passed
                                // straight to the cache.
                                LocalCacheUtil.put("ytToken", ytToken.getToken(), ytToken.getToken_expires());
                                return ytToken.getToken();
                            }else{
                                System.out.println("请求医瞳token接口失败，token内容为空");
                            }
                        }else{
                            System.out.println("请求医瞳token接口失败，data内容为空");
                        }
                    }else{
                        System.out.println("获取医瞳token接口错误，返回错误编码：" + ytTokenResponse.getCode() + ",错误内容：" + ytTokenResponse.getMsg());
                    }
                }else{
                    System.out.println("获取医瞳token接口返回结果为空");
                }
            }
        }else{
            System.out.println("获取医瞳token接口，接口地址、账号、密码不完整");
        }
        // Every failure path falls through to here, so callers must handle a null token.
        return null;
    }

    /**
     * 删除视力-眼压-验光检查pdf报告
     */
    @Async
    public void asyncDelPdf(String id, String patientIdNumber, String patientName, String orgCode, int asyncNum) throws IllegalAccessException {
        // Deletes a report remotely; the patient uuid lookup acts only as a gate, since the body
        // carries just the report id and the hospital code.
        String url = sysSystemConfService.getConfValue("100033", null);
        if (StringUtils.isNotBlank(url)) {
            String ytToken = this.getYtToken();

            // A blank uuid stops the deletion silently, so a patient unknown to the remote service
            // never has a delete request sent.
            String uuid = getYtPatient(patientIdNumber, patientName, ytToken, 1);
            if(StringUtils.isBlank(uuid)){
                return;
            }

            // The org code is mapped to the remote hospital code as in the other pushes.
            String ytCode = sysOrganService.getYtCodeByCode(orgCode);
            AsyncYtDeletePdfDTO param = new AsyncYtDeletePdfDTO();
            param.setId(id);
            param.setHospitalCode(ytCode);

            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
            headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
            headers.set("token", ytToken);
            HttpEntity<Map<String, Object>> httpEntity = new HttpEntity<>(MapUtils.object2Map(param), headers);
            ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    httpEntity, YtAsyncResponse.class);
            YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
            if (null == ytAsyncResponse) {
                sysLogYtAsyncService.saveAsyncYt("推送删除检查报告数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                        "返回内容为null");
            } else {
                if (ytAsyncResponse.getCode() == 0) {
                    sysLogYtAsyncService.saveAsyncYt("推送删除检查报告数据", JSON.toJSONString(param), HttpStatus.OK.value(),
                            ytAsyncResponse.getMessage());
                } else if (ytAsyncResponse.getCode() == 2001) {
                    // A 2001 reply repeats the lookup and deletion while asyncNum is below 2,
                    // using the same report id.
                    if (asyncNum < 2) {
                        asyncDelPdf(id, patientIdNumber, patientName, orgCode, asyncNum + 1);
                    }
                } else {
                    sysLogYtAsyncService.saveAsyncYt("推送删除检查报告数据", JSON.toJSONString(param), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            ytAsyncResponse.getMessage());
                }
            }
        }
    }

    /**
     * 推送医瞳检查报告
     */
    @Async
    public void asyncYtPdf(String fileId, String fileBase, String orgCode, int asyncNum) throws IllegalAccessException {
        // Uploads a report: the report data is read locally by file id, the file content is
        // attached, and the object is posted as it stands rather than converted to a map.
        String url = sysSystemConfService.getConfValue("100031", null);
        if (StringUtils.isNotBlank(url)) {
            String ytToken = this.getYtToken();

            // If no local report data exists for this file id, the method ends without a request
            // or a log entry.
            AsyncYtPdfDTO pdfDTO = ytDao.getAsyncPdfInfo(fileId);
            if(null != pdfDTO) {
                // The file content is set on the loaded object, so it is part of both the request
                // body and the JSON written to the log below.
                pdfDTO.setFileBase(fileBase);
                // The patient id number and name used for the uuid lookup come from the stored
                // report data, not from the arguments.
                String uuid = getYtPatient(pdfDTO.getPatientIdNumber(), pdfDTO.getPatientName(), ytToken, 1);
                if(StringUtils.isBlank(uuid)){
                    return;
                }

                String ytCode = sysOrganService.getYtCodeByCode(orgCode);
                pdfDTO.setHospitalCode(ytCode);

                RestTemplate restTemplate = new RestTemplate();
                HttpHeaders headers = new HttpHeaders();
                headers.set("Content-Type", MediaType.APPLICATION_JSON_VALUE);
                headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
                headers.set("token", ytToken);
                // The DTO itself is the body, leaving its serialisation to RestTemplate's message
                // converters rather than to MapUtils or fastjson.
                HttpEntity<AsyncYtPdfDTO> httpEntity = new HttpEntity<>(pdfDTO, headers);
                ResponseEntity<YtAsyncResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                        httpEntity, YtAsyncResponse.class);
                YtAsyncResponse ytAsyncResponse = responseEntity.getBody();
                if (null == ytAsyncResponse) {
                    // Logged payloads here are fastjson serialisations of the report object, so
                    // each log entry includes the attached file content.
                    sysLogYtAsyncService.saveAsyncYt("推送检查报告数据", JSON.toJSONString(pdfDTO), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                            "返回内容为null");
                } else {
                    if (ytAsyncResponse.getCode() == 0) {
                        sysLogYtAsyncService.saveAsyncYt("推送检查报告数据", JSON.toJSONString(pdfDTO), HttpStatus.OK.value(),
                                ytAsyncResponse.getMessage());
                    } else if (ytAsyncResponse.getCode() == 2001) {
                        // A 2001 reply re-runs the method with the same file id and content while
                        // asyncNum is below 2, which reloads the report data from the store.
                        if (asyncNum < 2) {
                            asyncYtPdf(fileId, fileBase, orgCode, asyncNum + 1);
                        }
                    } else {
                        sysLogYtAsyncService.saveAsyncYt("推送检查报告数据", JSON.toJSONString(pdfDTO), HttpStatus.INTERNAL_SERVER_ERROR.value(),
                                ytAsyncResponse.getMessage());
                    }
                }
            }
        }
    }



}
