/*
 * Holds one int type code and one untyped value, and each method casts that value to the kind it
 * needs, so only the methods that match the constructor and type code used are meaningful; a
 * mismatched call fails with ClassCastException. Among its roles are naming, finding and writing
 * files in a network cache directory, passing window insets through a coordinator layout's
 * children, converting a performance trace tree into a proto, and releasing a latch when a task
 * completes. It also reads session settings from manifest metadata, handles a billing dialog
 * result, and recycles pooled entries. The session-builder setters keep no state and return this
 * so calls chain.
 */
package app.wrapper;

import C6.j_2;

import framemetrics.FrameMetricsHolder;

import holder.ContextHolder;

import recycler.OwnerCallback;
import recycler.RecyclerLayoutParams;

import perfproto.SessionProto;
import perfproto.TraceProto;
import perfproto.TraceProtoBuilder;

import modelloader.AssetLoader;
import modelloader.Loader;
import modelloader.LoaderCallback;
import modelloader.LoaderOptions;
import modelloader.LoaderProvider;
import modelloader.Throttle;

import insetscontrol.InsetsControl;

import viewcompat.Callback;
import viewcompat.InsetsCompat;
import viewcompat.InsetsHelper;
import viewcompat.OnApplyInsets;
import viewcompat.ViewTags;

import session.SessionBuilder;
import session.SessionOwner;
import session.SessionSource;
import session.SessionVisibility;

import annotations.Annotations;

import resolver.Resolver;

import errors.TypeException;

import acquire.Acquirer;

import results.ResultUtils;

import util.Constants;

import activityresult.Result;
import activityresult.ResultCallback;

import coordinator.CoordinatorParams;

import analytics.Connector;
import analytics.Logger;

import perfsession.Span;

import pool.Entry;

import billing.Pair;
import billing.Product;

import config.Key;
import config.Wrapper;

import values.Value;

import text.Texts;

import strings.Strings;

import settings.Settings;

import types.TypeInfo;

import naming.Identifier;

import scope.Scope;

import coroutine.Continuation2;

import fetcher.ObjectFetcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.a_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.e_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

/**
 * One class serves many callback and factory interfaces; what value holds is fixed by the
 * constructor, and each interface method assumes a particular runtime type for it.
 */
public class ObjectWrapper
	implements ResultCallback, OnApplyInsets, callbacks.Listener, events.Listener, OwnerCallback, SessionBuilder,
	LoaderProvider, LoaderCallback, OnSuccessListener, OnFailureListener, OnCanceledListener,
	Callback, Resolver, listeners.Listener, Continuation, Acquirer {

	/**
	 * Discriminator chosen at construction and read by the no-value constructor, createLoader and
	 * toString to pick behaviour.
	 */
	public final int type;
	/**
	 * Public and mutable; setProducts replaces it after construction.
	 */
	public Object value;

	/**
	 * Seeds value by code: 15 gives a 500 throttle, 16 a nested wrapper built with code 15, 17 a
	 * latch with count 1, 19 an empty HashSet, 22 the empty deque that recycle fills, and any
	 * other code a FrameMetricsHolder.
	 */
	public ObjectWrapper(int type) {
		this.type = type;
		switch (type) {
			case 15:
				value = new Throttle(500L);
				return;
			case 16:
				value = new ObjectWrapper(15);
				return;
			case 17:
				value = new CountDownLatch(1);
				return;
			case 19:
				value = new HashSet();
				return;
			case 22:
				char[] hexChars = Constants.hexChars;
				value = new ArrayDeque(0);
				return;
			default:
				value = new FrameMetricsHolder();
		}
	}

	/**
	 * Produces "lottie_cache_" + cleaned key + suffix, with ".temp" joined to the suffix for
	 * temporary files. The length cap keeps the whole name at most 255 characters: the prefix is
	 * 13 characters, the key at most 242 minus the suffix length, plus the suffix. An over-long
	 * key becomes its 32-character MD5 hex digest, or is cut to the cap if MD5 is unavailable.
	 */
	public static String buildCacheFileName(String cacheKey, CacheType extension, boolean isTemporary) {
		String extStr = extension.suffix;
		if (isTemporary) {
			extStr = Texts.join(".temp", extStr);
		}
		String fileName = cacheKey.replaceAll("\\W+", "");
		int maxFileNameLength = 242 - extStr.length();
		if (fileName.length() > maxFileNameLength) {
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				byte[] bytes = digest.digest(fileName.getBytes());
				StringBuilder sb = new StringBuilder();
				for (byte aByte : bytes) {
					// %02x prints each byte as two hex digits, so a negative byte still yields two
					// characters and 16 digest bytes give 32.
					sb.append(String.format("%02x", aByte));
				}
				fileName = sb.toString();
			} catch (NoSuchAlgorithmException e) {
				fileName = fileName.substring(0, maxFileNameLength);
			}
		}
		return Strings.concat("lottie_cache_", fileName, extStr);
	}

	/**
	 * Does work only when the insets differ from those stored in the layout's w field, so repeated
	 * identical dispatches do nothing. Each child that fits system windows and has a behavior
	 * receives the insets returned by the previous child, and the loop stops once a behavior
	 * returns consumed insets. The returned insets are whatever the last behavior produced.
	 */
	@Override
	public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
		if (!Objects.equals(coordinatorLayout.w, insets)) {
			coordinatorLayout.w = insets;
			boolean systemWindowInsetTopChanged = insets.getTopInset() > 0;
			coordinatorLayout.x = systemWindowInsetTopChanged;
			// With no top inset and no background there is nothing to draw, so the layout is
			// marked to skip drawing.
			coordinatorLayout.setWillNotDraw(!systemWindowInsetTopChanged && coordinatorLayout.getBackground() == null);
			if (!insets.impl.isConsumed()) {
				int childCount = coordinatorLayout.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = coordinatorLayout.getChildAt(i);
					WeakHashMap weakHashMap = ViewTags.viewMap;
					if (child.getFitsSystemWindows()) {
						CoordinatorParams lp = (CoordinatorParams) child.getLayoutParams();
						if (lp.behavior != null) {
							insets = lp.behavior.onApplyWindowInsets(coordinatorLayout, child, insets);
						}
						if (lp.behavior != null && insets.impl.isConsumed()) {
							break;
						}
					}
				}
			}
			// Runs after any change of stored insets, even when they were already consumed and no
			// child saw them.
			coordinatorLayout.requestLayout();
		}
		return insets;
	}

	@Override
	public ContentInfo getContentInfo() {
		return (ContentInfo) value;
	}

	/**
	 * The argument is only passed to a check and is not stored; the other setters work the same
	 * way.
	 */
	@Override
	public SessionBuilder setModality(int modality) {
		Strings.check(modality, "modality");
		return this;
	}

	@Override
	public SessionBuilder setVisibility(SessionVisibility visibility) {
		j_2.f(visibility, "visibility");
		return this;
	}

	@Override
	public e_2 createDataFetcher(AssetManager aAsset, String aAssetPath) {
		return new com.bumptech.glide.load.data.j_2(aAsset, aAssetPath, 1);
	}

	/**
	 * Code 14 builds an asset loader over an AssetManager and passes this as its fetcher factory
	 * (see createDataFetcher); every other code expects value to be another ObjectWrapper. The
	 * options argument is not read.
	 */
	@Override
	public Loader createLoader(LoaderOptions multiFactory) {
		switch (type) {
			case 14:
				return new AssetLoader(0, (AssetManager) value, this);
			default:
				return new ObjectFetcher((ObjectWrapper) value);
		}
	}

	/**
	 * Forwards the bundle to the connector's logger under two fixed strings.
	 */
	@Override
	public void logEvent(Bundle bundle) {
		((Logger) ((Connector) value)).logEvent("clx", "_ae", bundle);
	}

	/**
	 * Works only for a parameterized type whose first argument is a Class: EnumSet<Color> yields
	 * an empty EnumSet.noneOf(Color.class), while a raw type or a wildcard or type-variable
	 * argument throws TypeException.
	 */
	@Override
	public Object createEnumSet() {
		Type objType = ((Type) value);
		if (objType instanceof ParameterizedType) {
			Type typeArg = ((ParameterizedType) objType).getActualTypeArguments()[0];
			if (typeArg instanceof Class) {
				return EnumSet.noneOf((Class) typeArg);
			}
		}
		throw new TypeException("Invalid EnumSet type: " + objType.toString());
	}

	@Override
	public SessionBuilder self() {
		return this;
	}

	@Override
	public View getChildAt(int index) {
		return ((a_2) value).v(index);
	}

	/**
	 * Adds the view's bottom margin to a_2.z of the view; getViewTopInset below subtracts the top
	 * margin from a_2.F instead.
	 */
	@Override
	public int getViewBottomInset(View viewFocusedChildCandidate) {
		int margin = ((RecyclerLayoutParams) viewFocusedChildCandidate.getLayoutParams()).bottomMargin;

		return a_2.z(viewFocusedChildCandidate) + margin;
	}

	/**
	 * Copies name, start time, duration, counters and attributes from the wrapped trace, then
	 * converts each subtrace by wrapping it with code 4 and calling this method again, so the
	 * proto mirrors the trace tree at any depth.
	 */
	public TraceProto toProto() {
		TraceProtoBuilder newBuilder = TraceProto.newBuilder();
		newBuilder.setName(((Trace) value).m);
		newBuilder.setClientStartTimeUs(((Trace) value).t.d);
		newBuilder.setDurationUs(((Trace) value).t.b(((Trace) value).u));
		for (D4.c_2 counter : ((Trace) value).n.values()) {
			newBuilder.putCounter(counter.d, counter.k.get());
		}
		List<Trace> subtraces = ((Trace) value).q;
		if (!subtraces.isEmpty()) {
			for (Trace trace : subtraces) {
				newBuilder.addSubtrace(new ObjectWrapper(trace, 4).toProto());
			}
		}
		Map<String, String> customAttributes = ((Trace) value).getAttributes();
		// copyOnWrite comes before each direct write to the builder's instance so that edits made
		// through the accessors land on the builder's own copy.
		newBuilder.copyOnWrite();
		TraceProto.mutableAttributes((TraceProto) newBuilder.instance).putAll(customAttributes);
		Trace trace = ((Trace) value);
		List<Span> spans;
		// Holding the span list's monitor while copying keeps the snapshot consistent with any
		// code locking the same list; null spans are dropped and the copy is read-only.
		synchronized (trace.p) {
			ArrayList<Span> arrayList = new ArrayList<>();
			for (Span perfSpan : ((Trace) value).p) {
				if (perfSpan != null) {
					arrayList.add(perfSpan);
				}
			}
			spans = Collections.unmodifiableList(arrayList);
		}
		SessionProto[] perfSessions = Span.toProtos(spans);
		// Sessions are added only when the span conversion returns an array.
		if (perfSessions != null) {
			List<SessionProto> asList = Arrays.asList(perfSessions);
			newBuilder.copyOnWrite();
			TraceProto.addAllSessions((TraceProto) newBuilder.instance, (List<SessionProto>) asList);
		}
		return (TraceProto) newBuilder.build();
	}

	/**
	 * Tries JSON, then ZIP, then GZIP under the non-temporary name, returns the first existing
	 * file and null if none exists. A file written by writeToCache carries the temporary name and
	 * is not matched here.
	 */
	public File findCachedFile(String cacheKey) {
		CacheType lookupFile = CacheType.JSON;
		File file = new File(getCacheDirectory(), buildCacheFileName(cacheKey, lookupFile, false));
		if (file.exists()) return file;
		lookupFile = CacheType.ZIP;
		file = new File(getCacheDirectory(), buildCacheFileName(cacheKey, lookupFile, false));
		if (file.exists()) return file;
		lookupFile = CacheType.GZIP;
		file = new File(getCacheDirectory(), buildCacheFileName(cacheKey, lookupFile, false));
		if (file.exists()) return file;

		return null;
	}

	/**
	 * Resolves a fixed subdirectory of the app cache directory on every call; a plain file at that
	 * path is deleted first so mkdirs can create the directory.
	 */
	public File getCacheDirectory() {
		ContextHolder contextHolder = (ContextHolder) value;
		File cacheDir = new File(((Context) contextHolder.value).getCacheDir(), "lottie_network_cache");
		if (cacheDir.isFile()) {
			cacheDir.delete();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	/**
	 * Clearing key and value stops a pooled entry from keeping its last objects reachable;
	 * synchronized guards the shared deque.
	 */
	public synchronized void recycle(Entry entry) {
		entry.key = null;
		entry.value = null;
		((ArrayDeque) value).offer(entry);
	}

	/**
	 * Compares by identity and removes only the first matching weak reference, leaving the loop at
	 * once after the change. The shared listener is unregistered from the window even when no
	 * reference matched.
	 */
	public void removeFrameMetricsListener(Activity activity) {
		FrameMetricsHolder wrapper = (FrameMetricsHolder) value;
		for (WeakReference<Activity> weakActivity : wrapper.activities) {
			if (weakActivity.get() == activity) {
				wrapper.activities.remove(weakActivity);
				break;
			}
		}
		activity.getWindow().removeOnFrameMetricsAvailableListener(wrapper.listener);
	}

	/**
	 * Rejects an empty list and any mix of product types, ignoring "play_pass_subs": [inapp,
	 * inapp, play_pass_subs] passes with one type, while [inapp, subs] gives two and throws.
	 */
	public void setProducts(ArrayList products) {
		if (products.isEmpty()) {
			throw new IllegalArgumentException("Product list cannot be empty.");
		}
		HashSet productTypes = new HashSet();
		Iterator iterator = products.iterator();
		while (iterator.hasNext()) {
			Product product = (Product) iterator.next();
			if (!"play_pass_subs".equals(product.productType)) {
				productTypes.add(product.productType);
			}
		}
		if (productTypes.size() > 1) {
			throw new IllegalArgumentException("All products should be of the same product type.");
		}
		value = zzai.zzj(products);
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1 into a file with the temporary
	 * name and returns that file. The inner finally closes the output, and the outer one closes
	 * the input even when the file cannot be opened.
	 */
	public File writeToCache(String cacheKey, InputStream stream, CacheType type) throws IOException {
		String fileName = buildCacheFileName(cacheKey, type, true);
		File file = new File(getCacheDirectory(), fileName);
		try {
			OutputStream output = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[1024];
				int read;
				while ((read = stream.read(buffer)) != -1) {
					output.write(buffer, 0, read);
				}
				output.flush();
			} finally {
				output.close();
			}
		} finally {
			stream.close();
		}
		return file;
	}

	@Override
	public SessionSource getSessionSettings() {
		return (Settings) value;
	}

	/**
	 * Returns null rather than false when the key is absent, so an unset flag stays distinct from
	 * a disabled one; the same holds for the sampling rate and restart timeout getters.
	 */
	@Override
	public Boolean getSessionsEnabled() {
		BaseBundle firebaseSessionsBundle = (Bundle) value;
		if (firebaseSessionsBundle.containsKey("firebase_sessions_enabled")) {
			return firebaseSessionsBundle.getBoolean("firebase_sessions_enabled");
		}
		return null;
	}

	@Override
	public SessionBuilder setSubscribers(List subscribers) {
		return this;
	}

	@Override
	public SessionBuilder setKind(int kind) {
		Strings.check(kind, "kind");
		return this;
	}

	@Override
	public T7.a_2 getSessionRestartTimeout() {
		BaseBundle firebaseSessionsBundle = (Bundle) value;
		if (firebaseSessionsBundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
			// The metadata stores the timeout as an int number of seconds.
			long duration = ResultUtils.toDuration(firebaseSessionsBundle.getInt("firebase_sessions_sessions_restart_timeout"),
				T7.c_2.SECONDS

			);
			return new T7.a_2(duration);
		}

		return null;
	}

	@Override
	public SessionBuilder self2() {
		return this;
	}

	@Override
	public int getSource2() {
		return ((ContentInfo) value).getSource();
	}

	@Override
	public ClipData getClip2() {
		return ((ContentInfo) value).getClip();
	}

	/**
	 * Forwards the response code and any result extras to the activity's receiver, if one is set.
	 * It logs when the result code is not RESULT_OK (-1) or the response code is non-zero, and
	 * finishes the activity in every case.
	 */
	@Override
	public void onActivityResult(Object result) {
		Result result2 = (Result) result;
		ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.value;
		Intent data = result2.data;
		int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
		ResultReceiver resultReceiver = activity.l;
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, data == null ? null : data.getExtras());
		}
		if (result2.resultCode != -1 || responseCode != 0) {
			zzb.zzk(
				"ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result2.resultCode + " and billing's responseCode: " + responseCode
			);
		}
		activity.finish();
	}

	@Override
	public int getViewTopInset(View viewFocusedChildCandidate) {
		int margin = ((RecyclerLayoutParams) viewFocusedChildCandidate.getLayoutParams()).topMargin;

		return a_2.F(viewFocusedChildCandidate) - margin;
	}

	@Override
	public Object createConfig() {
		// Builds the config from the pair, with first as key and second as value.
		Pair options = (Pair) value;
		return new Wrapper((Key) options.first, (Value) options.second);
	}

	@Override
	public SessionBuilder setAnnotations(Annotations additionalAnnotations) {
		j_2.f(additionalAnnotations, "additionalAnnotations");
		return this;
	}

	@Override
	public SessionBuilder self3() {
		return this;
	}

	@Override
	public SessionBuilder self4() {
		return this;
	}

	@Override
	public SessionBuilder setType(TypeInfo type) {
		j_2.f(type, "type");
		return this;
	}

	/**
	 * Cancel, failure and success each count the latch down; with code 17's count of 1, whichever
	 * comes first releases any waiter, which cannot tell from the latch which outcome happened.
	 */
	@Override
	public void onCanceled() {
		((CountDownLatch) value).countDown();
	}

	@Override
	public void onFailure(Exception e) {
		((CountDownLatch) value).countDown();
	}

	@Override
	public void onSuccess(Object result) {
		((CountDownLatch) value).countDown();
	}

	@Override
	public int getTopPadding() {
		return ((a_2) value).getPaddingTop();
	}

	@Override
	public SessionBuilder setOwner(SessionOwner owner) {
		j_2.f(owner, "owner");
		return this;
	}

	@Override
	public SessionBuilder self5() {
		return this;
	}

	@Override
	public Double getSamplingRate() {
		BaseBundle firebaseSessionsBundle = (Bundle) value;
		if (firebaseSessionsBundle.containsKey("firebase_sessions_sampling_rate")) {
			return firebaseSessionsBundle.getDouble("firebase_sessions_sampling_rate");
		}
		return null;
	}

	@Override
	public SessionBuilder self6() {
		return this;
	}

	/**
	 * Ignores the finished task and runs the wrapped Callable; an exception from call propagates
	 * out of this continuation.
	 */
	@Override
	public Object then(Task task) throws Exception {
		return ((Callable) value).call();
	}

	@Override
	public String toString() {
		// Code 20 comes from the ContentInfo constructor, so only those wrappers print their
		// content.
		switch (type) {
			case 20:
				return "ContentInfoCompat{" + value + "}";
			default:
				return super.toString();
		}
	}

	@Override
	public SessionBuilder self7() {
		return this;
	}

	/**
	 * Returns a fixed static value without using the continuation.
	 */
	@Override
	public Object emit(Continuation2 continuation) {
		return o6.v_2.a;
	}

	@Override
	public SessionBuilder setName(Identifier name) {
		j_2.f(name, "name");
		return this;
	}

	@Override
	public int getVisibleHeight() {
		// Subtracts the bottom padding from the layout manager's field x.
		a_2 layoutManager = (a_2) value;
		return layoutManager.x - layoutManager.getPaddingBottom();
	}

	@Override
	public SessionBuilder setScope(Scope scope) {
		return this;
	}

	@Override
	public int getFlags2() {
		return ((ContentInfo) value).getFlags();
	}

	/**
	 * The value starts null and must be assigned before any method that dereferences it.
	 */
	public ObjectWrapper(int type, boolean flag) {
		this.type = type;

	}

	/**
	 * Code 24 loads the app's manifest metadata (128 is GET_META_DATA). A missing bundle becomes
	 * Bundle.EMPTY, so the settings getters never call containsKey on null; any other code wraps
	 * the context in a ContextSource.
	 */
	public ObjectWrapper(Context context, int type) {
		this.type = type;
		switch (type) {
			case 24:
				j_2.f(context, "context");

				ApplicationInfo ai;
				try {
					ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
				} catch (PackageManager.NameNotFoundException e) {
					// The helper never returns normally; the throw keyword lets this branch end
					// without assigning ai.
					throw sneakyThrow(e);
				}

				Bundle metaData = ai.metaData;

				value = metaData == null ? Bundle.EMPTY : metaData;
				return;
			default:
				ContextSource repository =
					new ContextSource(context, 25);
				value = repository;
				return;
		}
	}

	/**
	 * Fails at once on a null ContentInfo instead of on a later getter.
	 */
	public ObjectWrapper(ContentInfo other) {
		type = 20;
		this.value = Objects.requireNonNull(other);
	}

	public ObjectWrapper(View container) {
		type = 21;
		// From API 30 the helper keeps the view; older versions use InsetsControl.
		if (Build.VERSION.SDK_INT >= 30) {
			value = new InsetsHelper(container, 23);
			((InsetsHelper) value).view = container;
			return;
		}
		value = new InsetsControl(container, 23);
	}

	public ObjectWrapper(WindowInsetsController insetsController) {
		type = 21;
		// Wraps a controller directly, with no view.
		value = new InsetsHelper(null, 23);
		((InsetsHelper) value).controller = insetsController;
	}

	/**
	 * The caller must pair the type code with a matching value, as toProto does with (trace, 4).
	 */
	public ObjectWrapper(Object value, int type) {
		this.type = type;
		this.value = value;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original exception is thrown unchanged and callers
		// can infer an unchecked T without a throws clause.
		throw (T) thrown;
	}
}
