/*
 * Collects report fields, and toString joins them into a single name=value string separated by
 * "&".
 */
package com.veltenia.brochure;

public final class ReportParams
{
	/** app name */
	public String appName;

	/** page name */
	public String pageName;

	/** sms title */
	public String smsTitle;

	/** phone model */
	public String phoneModel;

	/** user id */
	public String userId;

	/** build id */
	public String buildId;

	public String locale;

	public String referrer;

	/**
	 * Only six fields go out, in this fixed order; locale and referrer are left out. A null field
	 * prints as "null", so appName "A" with all else null gives
	 * "appName=A&pageName=null&...&phoneModel=null".
	 */
	public final String toString()
	{
		StringBuffer params = new StringBuffer();

		params.append("appName=" + appName).append("&");
		params.append("pageName=" + pageName).append("&");
		params.append("smsTitle=" + smsTitle).append("&");
		params.append("userId=" + userId).append("&");
		params.append("buildId=" + buildId).append("&");
		params.append("phoneModel=" + phoneModel);

		return params.toString();
	}
}
