package android.support.v4.media;

import android.net.Uri;
import android.os.Bundle;

import com.birbit.android.jobqueue.Params;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

/**
 * Shared call sequences of the network jobs and a few screens, gathered in one class by the
 * build's optimizer: job parameters, the blocking Ion request, URL and Bundle building.
 */
public final class SharedCalls {

    private SharedCalls() {
    }

    /**
     * The job parameters of a network job: the given priority, run only with a network.
     */
    public static Params networkParams(int priority) {
        return new Params(priority).requireNetwork();
    }

    /**
     * Runs the request and blocks until its answer arrives.
     */
    public static Response<String> awaitString(Builders.Any.B builder) throws Exception {
        return builder.asString().withResponse().get();
    }

    /**
     * Runs the multipart request and blocks until its answer arrives.
     */
    public static Response<String> awaitMultipartString(Builders.Any.M builder) throws Exception {
        return builder.asString().withResponse().get();
    }

    /**
     * A URL builder for host + folder + endpoint.
     */
    public static Uri.Builder urlBuilder(StringBuilder sb, String host, String folder, String endpoint) {
        return new Uri.Builder().encodedPath(sb.append(host).append(folder).append(endpoint).toString());
    }

    /**
     * Adds two query parameters and gives the URL.
     */
    public static String withQuery(Uri.Builder builder, String name1, String value1, String name2, String value2) {
        return builder.appendQueryParameter(name1, value1).appendQueryParameter(name2, value2).toString();
    }

    /**
     * A Bundle holding one string.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
