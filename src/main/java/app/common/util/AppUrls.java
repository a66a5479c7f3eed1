/*
 * Builds fixed web page addresses by appending paths to the API client's base URL once, when the
 * class loads.
 */
package app.common.util;

import app.lifecycle.api.ApiClient;

/**
 * Web pages of the backend.
 */
public class AppUrls {

    public static final String AGREEMENT_URL = ApiClient.BASE_URL + "h5/agreement";

    public static final String VIP_AGREEMENT_URL = ApiClient.BASE_URL + "h5/vipAgreement";
}
