/*
 * Declares the four GET requests used by the update chain as Retrofit calls; each method returns
 * an unexecuted Call whose path and query names come from the annotations, so renaming a Java
 * parameter does not change the request.
 */
package com.zendetia.fjalori.Services.Retrofit;

import com.zendetia.fjalori.Model.ApiModel.CategorySerializer;
import com.zendetia.fjalori.Model.ApiModel.DatabaseUpdateSerializer;
import com.zendetia.fjalori.Model.ApiModel.GroupsSerializer;
import com.zendetia.fjalori.Model.ApiModel.SentencesSerializer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIEndpoints {
    @GET("GetCategories")
    Call<CategorySerializer> getCategories(@Query("baseLangId") int baseLangId, @Query("foreignLangId") int foreignLangId);
    @GET("GetGroups")
    Call<GroupsSerializer> getGroups(@Query("baseLangId") int baseLangId, @Query("foreignLangId") int foreignLangId);
    @GET("GetSentences")
    Call<SentencesSerializer> getSentences(@Query("baseLangId") int baseLangId, @Query("foreignLangId") int foreignLangId);

    /**
     * A null currentVersion leaves the query parameter out of the URL.
     */
    @GET("CheckForUpdates")
    Call<DatabaseUpdateSerializer> checkForUpdates(@Query("currentVersion") Double currentVersion);

}
