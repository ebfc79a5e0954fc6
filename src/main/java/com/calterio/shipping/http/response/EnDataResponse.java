/*
 * Serializable holder carrying one public string field, en_data, and nothing else.
 */
package com.calterio.shipping.http.response;

import java.io.Serializable;

public class EnDataResponse implements Serializable {

    public String en_data;       // 加密参数
}
