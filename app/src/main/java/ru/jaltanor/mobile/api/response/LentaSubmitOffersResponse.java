/*
 * Reply model whose "result" carries submit counters, swipe progress, price strings, VIP state and
 * a list of billing name/value pairs.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.NameValue;

public class LentaSubmitOffersResponse {
	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {
		/**
		 * Primitive counters read 0 and vip reads false when the keys are missing, so an absent
		 * value looks the same as a real zero.
		 */
		private int free_submit_counter;
		private int premium_submit_counter;
		private int target_swipes;
		private int swipes_counter;

		/**
		 * Prices are kept as the strings the server sends; no numeric parsing happens here.
		 */
		private String premium_submit_price;
		private String vip_price;

		private int vip_free_submits_count;
		private boolean vip;

		/**
		 * Stays null when the reply has no billing_params.
		 */
		private List<NameValue> billing_params;

		public int getFree_submit_counter() {
			return free_submit_counter;
		}

		public int getPremium_submit_counter() {
			return premium_submit_counter;
		}

		public int getTarget_swipes() {
			return target_swipes;
		}

		public int getSwipes_counter() {
			return swipes_counter;
		}

		public String getPremium_submit_price() {
			return premium_submit_price;
		}

		public String getVip_price() {
			return vip_price;
		}

		public int getVip_free_submits_count() {
			return vip_free_submits_count;
		}

		public boolean isVip() {
			return vip;
		}

		public List<NameValue> getBilling_params() {
			return billing_params;
		}
	}
}
