/*
 * Looks up a patient in an external hospital information system over HTTP, reading each endpoint
 * URL from system configuration instead of fixing it in code. queryHisPatient reads the URL under
 * key 100039. It POSTs a JSON body with the patient id, the hospital code, and the logged-in
 * employee's id and real name, and reports only success or the remote message as a Result.
 * queryHisQgPatient reads key 100045, sends the id and hospital code as a GET query string, and
 * maps the returned record into a one-element list of HisRegisterDTO, throwing RenException on any
 * failure. Both calls create a fresh RestTemplate per request and treat a response code of 0 as
 * success.
 */
package io.briletec.modules.outside.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.outside.vo.njyk.NjykHisResponseEntity;
import io.briletec.modules.outside.vo.njyk.NjykPatientVO;
import io.briletec.modules.patient.param.QueryHisPatientParam;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class QueryPatientService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Value("${hospitalCode}")
    private String hospitalCode;

    /**
     * Makes the remote call only when the configured URL is non-blank. A missing, empty or
     * whitespace-only value under key 100039 returns an error Result without any network call. The
     * hospital code comes from the request parameter, not from the injected property.
     */
    public Result queryHisPatient(QueryHisPatientParam data){
        String queryHisPatientUrl = sysSystemConfService.getConfValue("100039","");
        if (StringUtils.isNotBlank(queryHisPatientUrl)){
            return queryNjykHisPatient(data.getPatientId(),data.getHospitalCode(),queryHisPatientUrl);
        }
        return new Result().error("查询连接配置错误");
    }


    /**
     * Builds the request, logs it to standard output and turns the outcome into a Result. A
     * readable body is judged only by its code field. No patient data reaches the caller, and a
     * success Result is empty.
     */
    private Result queryNjykHisPatient(String patientId,String hospitalCode,String queryUrl){
        Map<String, String> param = new HashMap<>();
        param.put("sourcePatientId",patientId);
        param.put("hospitalCode", hospitalCode);
        // Reads the current user from SecurityUser, so this must run inside a request with an
        // authenticated user.
        param.put("registerUserId", SecurityUser.getEmployeeId());
        param.put("registerUserName", SecurityUser.getUser().getRealName());
        // A default RestTemplate serializes the map as the JSON body, matching the Content-Type
        // header set below.
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        headers.set("Content-Type", "application/json");
        HttpEntity<Map<String, String>> httpEntity = new HttpEntity<>(param, headers);
        ResponseEntity<NjykHisResponseEntity> responseResult = null;
        try {
            // The whole entity, headers included, is logged as JSON with null map values kept, so
            // a missing parameter shows up as null in the log.
            System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",获取his患者请求参数：" + JSONObject.toJSONString(httpEntity, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteMapNullValue));
            responseResult = restTemplate.exchange(queryUrl,
                    HttpMethod.POST, httpEntity, NjykHisResponseEntity.class);
        } catch (Exception e) {
            // Any exception from exchange escapes as RenException with the cause message, not as
            // an error Result. RestTemplate's default handler raises one for non-2xx statuses, so
            // callers must handle both failure styles.
            throw new RenException(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ".....获取his患者调用失败：信息：" + e.getMessage());
        }
        // When exchange returns normally but the body is absent, for example an empty 200 reply,
        // the inner branch reports it as an error Result.
        if (null != responseResult) {
            NjykHisResponseEntity hisResponseEntity = responseResult.getBody();
            if (null != hisResponseEntity){
                int code = hisResponseEntity.getCode();
                // Example: a body with code 0 gives an empty success Result, and code 1 with
                // message M gives an error Result carrying M unchanged.
                if (code == 0){//0是成功 其他失败
                    return new Result();
                } else {
                    return new Result().error(hisResponseEntity.getMsg());
                }
            } else {
                return new Result().error("查询his患者接口返回为空");
            }
        } else {
            return new Result().error("查询his患者接口请求返回为空");
        }
    }

    /**
     * Unlike queryHisPatient, every failure path throws RenException, including a blank URL under
     * key 100045. Callers therefore get either a one-element list or an exception, never an empty
     * list.
     */
    public List<HisRegisterDTO> queryHisQgPatient(QueryHisPatientParam data){
        String queryHisPatientUrl = sysSystemConfService.getConfValue("100045","");
        if (StringUtils.isNotBlank(queryHisPatientUrl)){
            queryHisPatientUrl += "?sourcePatientId=" + data.getPatientId() + "&hospitalCode=" + data.getHospitalCode();
            RestTemplate restTemplate = new RestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.set("Content-Type", "application/json");
            // The entity carries headers only, because the GET request sends no body.
            HttpEntity<Map<String, String>> httpEntity = new HttpEntity<>(headers);
            ResponseEntity<NjykHisResponseEntity> responseResult = null;
            try {
                System.out.println(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ",获取his患者请求参数：" + JSONObject.toJSONString(httpEntity, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteMapNullValue));
                responseResult = restTemplate.exchange(queryHisPatientUrl,
                        HttpMethod.GET, httpEntity, NjykHisResponseEntity.class);
            } catch (Exception e) {
                throw new RenException(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss") + ".....获取his患者调用失败：信息：" + e.getMessage());
            }
            if (null != responseResult) {
                NjykHisResponseEntity hisResponseEntity = responseResult.getBody();
                if (null != hisResponseEntity){
                    int code = hisResponseEntity.getCode();
                    if (code == 0){//0是成功 其他失败
                        // When code is 0, the data object is read without a null check, so the
                        // service must return patient data with every success.
                        NjykPatientVO njykPatientVO = hisResponseEntity.getData();
                        HisRegisterDTO patient = new HisRegisterDTO();
                        patient.setPatientId(njykPatientVO.getPatientId());
                        patient.setPatientIdNumber(njykPatientVO.getIdCard());
                        patient.setPatientName(njykPatientVO.getName());
                        patient.setPatientSex(njykPatientVO.getSex());
                        // Date strings are parsed with the full yyyy-MM-dd HH:mm:ss pattern, and
                        // only when non-blank. A blank value leaves the DTO field unset.
                        if (StringUtils.isNotBlank(njykPatientVO.getBirthday())){
                            patient.setPatientBirthday(DateUtils.stringToDate(njykPatientVO.getBirthday(),"yyyy-MM-dd HH:mm:ss"));
                        }
                        patient.setJzNumber(njykPatientVO.getJzNumber());
                        patient.setGhKsCode(njykPatientVO.getGhDeptCode());
                        patient.setGhKsName(njykPatientVO.getGhDeptName());
                        patient.setGhDoctorCode(njykPatientVO.getGhDoctorCode());
                        patient.setGhDoctorName(njykPatientVO.getGhDoctorName());
                        if (StringUtils.isNotBlank(njykPatientVO.getHisTime())){
                            patient.setHisTime(DateUtils.stringToDate(njykPatientVO.getHisTime(),"yyyy-MM-dd HH:mm:ss"));
                        }
                        patient.setPatientSource(njykPatientVO.getSource());
                        patient.setHisFlag(njykPatientVO.getHisFlag());
                        patient.setPatientPhone(njykPatientVO.getPhone());
                        patient.setPatientAddress(njykPatientVO.getAddress());
                        patient.setPatientJg(njykPatientVO.getBirthplace());
                        patient.setPatientMz(njykPatientVO.getNation());
                        patient.setPatientZy(njykPatientVO.getProfession());
                        patient.setMzNumber(njykPatientVO.getMzNumber());
                        // The hospital code is copied from the request parameter, not from the
                        // response.
                        patient.setHospitalCode(data.getHospitalCode());
                        // Arrays.asList returns a fixed-size list, so callers cannot add or remove
                        // elements.
                        return Arrays.asList(patient);
                    } else {
                        throw new RenException(hisResponseEntity.getMsg());
                    }
                } else {
                    throw new RenException("查询his患者接口返回为空");
                }
            } else {
                throw new RenException("查询his患者接口请求返回为空");
            }
        }
        throw new RenException("配置信息错误，请联系管理员");
    }
}
