/*
 * Retrofit interface whose one call posts a HashMap body. The reply is a bare JSON array, read as
 * List<ChildUsersResponse> with no wrapper object.
 */
package com.velvedex.services;

import com.velvedex.pojoclass.ChildUsersResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ManageUserServices {

    @POST("ManageUserServices/ChildUsers")
    Call<List<ChildUsersResponse>> ChildUsers(@Body HashMap<String, String> user);
}
