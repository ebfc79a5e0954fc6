/*
 * Integer codes compared with the JSON "code" field; the converter checks only SUCCESS (200).
 */
package com.calterio.shipping.http;

public interface HttpCode {
    /**单点登录*/
    int SINGLE_LOGIN = 1098;

    int FORCE_LOGIN = 1099;

    /**成功*/
    int SUCCESS = 200;

    /**普通错误*/
    int NORMAL_ERROR = 1001;

    /**杠杆比例变动*/
    int BUY_STOCK_LEVER_RADIO_CHANGE = 2001;
}
