/*
 * Adapts an OkHttp Callback to an AbstractCallback. A network IOException goes to onError. Every
 * delivered response is parsed by ParseAdResponse with the default parser, with no status check
 * here, and the AdResponse2 goes to onResponse.
 */
package dortanex.tech.dsp.presentation.ads;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import dortanex.tech.dsp.domain.usecases.ParseAdResponse;
import dortanex.tech.dsp.unfiled.AbstractCallback;
import dortanex.tech.dsp.unfiled.AdResponse2;

public final class AdResponseCallback implements Callback {
	final BaseAd loader;
	final AbstractCallback callback;

	public AdResponseCallback(BaseAd loader, AbstractCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		callback.onError(e);
	}

	@Override
	public void onResponse(Call call, Response response) {
		AdResponse2 adResponse = new ParseAdResponse().parse(response, new ResponseParsers.DefaultParser());
		callback.onResponse(adResponse);
	}
}
