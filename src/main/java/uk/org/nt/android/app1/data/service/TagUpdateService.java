/*
 * Fetches place tags on the inherited executor and, if they succeed, starts PlacesUpdateService.
 * onHandleWork creates a main-thread Handler and submits a TagUpdateTask. onUpdateCompleted then
 * uses that Handler to start the places service.
 */
package uk.org.nt.android.app1.data.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.tag.TagResponseWrapper;
import uk.org.nt.android.app1.data.model.tag.Tag;
import uk.org.nt.android.app1.util.NtServiceUtil;

public class TagUpdateService extends BaseTagUpdateService {
  public static final int JOB_ID = 110;
  private Handler mHandler;

  @Override
  protected void onHandleWork(Intent intent) {
    // The Handler has to exist before the task is submitted, because onUpdateCompleted posts
    // through it.
    mHandler = new Handler(Looper.getMainLooper());
    mExecutorService.execute(new TagUpdateTask());
  }

  private class TagUpdateTask extends UpdateTagInsertableTask<Tag> {
    @Override
    TagResponseWrapper<Tag> fetchEntities() throws FetchException {
      return mTagFetcher.getPlaceTags();
    }
  }

  @Override
  void onUpdateFailed(Throwable throwable) {
    Timber.w("[UPDATE] FAILED: Tag update unsuccessful");
  }

  @Override
  void onUpdateCompleted() {
    Timber.d("[UPDATE] Tag update successful");
    // The next service is started from the main thread, with job id 101.
    mHandler.post(() -> NtServiceUtil.startService(getApplicationContext(),
        101, PlacesUpdateService.class));
  }
}
