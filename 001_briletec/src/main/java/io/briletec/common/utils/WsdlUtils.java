/*
 * Posts a raw text payload, such as a SOAP envelope, to a URL and returns the response body as a
 * string.
 */
package io.briletec.common.utils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class WsdlUtils {

    public static String sendWsdl(String url, String param, String SOAPAction, String contentType) throws IOException {
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        // The Content-Type and SOAPAction headers are sent only when the caller gives a non-blank
        // value.
        if (StringUtils.isNotBlank(contentType)) {
            headers.set("Content-Type", contentType);
        }
        if (StringUtils.isNotBlank(SOAPAction)) {
            headers.set("SOAPAction", SOAPAction);
        }
        HttpEntity<String> httpEntity = new HttpEntity<String>(param, headers);
        // Under RestTemplate's default error handling, a 4xx or 5xx status throws here. The
        // request and response are therefore printed to standard output only for calls that
        // succeed.
        ResponseEntity<String> responseResult = restTemplate.exchange(url, HttpMethod.POST, httpEntity, String.class);
        System.out.println("请求参数："+JSON.toJSONString(httpEntity));
        System.out.println("接口返回："+JSON.toJSONString(responseResult));
        if (null != responseResult) {
            return responseResult.getBody();
        }
        return null;
    }

}
