/*
 * Declares every backend endpoint as a Retrofit call, grouped as app start and account, catalogue
 * and directory, and seller tools. Instances come from ApiClient.getClient().create, and callers
 * enqueue the returned Call themselves. Form posts take the authorization headers as a HeaderMap
 * and the body as a FieldMap. Multipart uploads take text parts as a PartMap of RequestBody and
 * files as MultipartBody.Part. Several methods share one path and differ only in name or in the
 * model the reply is parsed into.
 */
package app.network;

import com.fenridor.model.CommanModel;
import com.fenridor.model.CountryCompanies.CountryCompaniesResponceModel;
import com.fenridor.model.IndiaCategory.CityCategoryMainResponceModel;
import com.fenridor.model.MarketCategory.MarketCategoryResponceModel;
import com.fenridor.model.TextileIndustryCategory.TextileIndustryCategoryResponceModel;
import com.fenridor.model.TopSeller.TopSellerResponceModel;
import com.fenridor.model.TopSellingProduct.TopSellingProductResponceModel;
import com.fenridor.model.UserCheck.UserCheckResponceModel;
import com.fenridor.model.WholesaleMarket.WholesaleMarketListResponceModel;
import com.fenridor.model.WholesaleMarketCountry.WholeseMarketCountryListResponce;
import com.fenridor.model.WholeseMarketCity.WholesaleMarketCityListResponce;
import com.fenridor.model.category.CategoryResponceModel;
import com.fenridor.model.company.CompanyResponceModel;
import com.fenridor.model.search.SearchResponceModel;
import com.fenridor.model.city.CityResponceModel;
import com.fenridor.model.company.CompanyProductDetailsResponceModel;
import com.fenridor.model.company.CompanyProductResponceModel;
import com.fenridor.model.country.CountryResponceModel;
import com.fenridor.model.fevourite.FevouriteResponcewModel;
import com.fenridor.model.login.LoginResponceModel;
import com.fenridor.model.product.ProductListResponceModel;
import com.fenridor.model.product.ProductResponceModel;
import com.fenridor.model.register.RegisterResponceModel;
import com.fenridor.model.subcategory.SubcategoryResponceModel;
import com.fenridor.model.version.VersionResponceModel;
import com.fenridor.sell.model.AddCompanyCategory.AddCompanyCategoryModel;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductResponceModel;
import com.fenridor.sell.model.Designactionmodel.DesignactionResponceModel;
import com.fenridor.sell.model.NumberofEmployeeModel.NumberOfEmployeeResponceModel;
import com.fenridor.sell.model.PrimaryBusinessmodel.PrimaryBusinessResponceModel;
import com.fenridor.sell.model.SpecificationModel.FilterTypeResponceModel;
import com.fenridor.sell.model.StateCityModel.StateCityResponceModel;
import com.fenridor.sell.model.TurnOverModel.TurnOverResponceModel;
import com.fenridor.sell.model.UnitListModel.UnitListResponceModel;
import com.fenridor.sell.model.Usermodel.UserDetailsResponceModel;
import com.fenridor.sell.model.categorymodel.SellMainCategoryResponceModel;
import com.fenridor.sell.model.companyOwnerModel.CompanyOwnerResponceModel;
import com.fenridor.sell.model.secoundBusinessModel.SecoundBusinessResponceModel;
import com.fenridor.sell.model.sellmanager.SellerListResponceModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The app's backend API (paths relative to ApiConfig's base URL). Every reply is the JSON envelope
 * {code, message, data} with HTTP 200; callers branch on the body's code.
 */
public interface ApiService {

    // A. app start, login, account

    @GET("version")
    Call<VersionResponceModel> getVersion();

    /**
     * Same request as getCountries. Both parse into CountryResponceModel.
     */
    @GET("countries")
    Call<CountryResponceModel> getCountryList();

    /**
     * Same path as getCountryList. Either can be used.
     */
    @GET("countries")
    Call<CountryResponceModel> getCountries();

    /** Sends an OTP: code 200 for a known user, 100 for an unknown one (data.otp in both). */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponceModel> loginUser(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /** Forgot password: sends the password to the user. */
    @FormUrlEncoded
    @POST("forgot-password")
    Call<CommanModel> login(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Every field value must be non-null, because Retrofit rejects a FieldMap entry whose value is
     * null before sending.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterResponceModel> registerUser(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Parses into UserCheckResponceModel. The call sends the same header and form maps as the
     * other account posts.
     */
    @FormUrlEncoded
    @POST("user/check")
    Call<UserCheckResponceModel> checkUser(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Sends no HeaderMap, unlike the other account posts, so only the form fields go out.
     */
    @FormUrlEncoded
    @POST("user/details")
    Call<UserDetailsResponceModel> getUserDetails(@FieldMap Map<String, String> fields);

    /**
     * Headers and fields are passed straight through. Null values in either map are rejected by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("user/change-password")
    Call<CommanModel> changePassword(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Sends only user_id as a single form field, with no header map.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<CommanModel> logout(@Field("user_id") String userId);

    // B. catalogue, directory, favourites, inquiry

    @GET("categories")
    Call<CategoryResponceModel> getAllCategories();

    @GET("subcategories")
    Call<SubcategoryResponceModel> getSubcategories(@Query("category_id") String categoryId);

    /**
     * The subcategory and paging keys travel inside the FieldMap. Nothing here names them.
     */
    @FormUrlEncoded
    @POST("products/by-subcategory")
    Call<ProductListResponceModel> getSubcategoryProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Both ids are optional query values. A null user_id is simply omitted from the URL.
     */
    @GET("product")
    Call<ProductResponceModel> getProductDetails(@Query("product_id") String productId, @Query("user_id") String userId);

    /**
     * Adds a favourite. Removal goes through SellRepository's own favourites/remove call.
     */
    @FormUrlEncoded
    @POST("favourites/add")
    Call<CommanModel> favoriteProduct(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Lists the favourites of one user, named by the user_id query value.
     */
    @GET("favourites")
    Call<FevouriteResponcewModel> getFavouriteProducts(@Query("user_id") String userId);

    /**
     * Same request as getCities. Both parse into CityResponceModel.
     */
    @GET("cities")
    Call<CityResponceModel> getCityList();

    /**
     * Same path as getCityList.
     */
    @GET("cities")
    Call<CityResponceModel> getCities();

    /**
     * Parses the india-directory reply into CityCategoryMainResponceModel.
     */
    @GET("india-directory")
    Call<CityCategoryMainResponceModel> getIndiaDirectory();

    @GET("wholesale-markets")
    Call<WholesaleMarketListResponceModel> getWholesaleMarkets();

    /**
     * Posts the market filter as form fields and gets back the countries list.
     */
    @FormUrlEncoded
    @POST("wholesale-markets/countries")
    Call<WholeseMarketCountryListResponce> getWholesaleMarketCountries(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Same header and form shape as getWholesaleMarketCountries, but returns cities.
     */
    @FormUrlEncoded
    @POST("wholesale-markets/cities")
    Call<WholesaleMarketCityListResponce> getWholesaleMarketCities(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * City-scoped lists take the city id in the FieldMap rather than as a query value.
     */
    @FormUrlEncoded
    @POST("city/top-selling-products")
    Call<TopSellingProductResponceModel> getTopSellingProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("city/top-sellers")
    Call<TopSellerResponceModel> getTopSellers(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Plain GETs like this one need no authorization header.
     */
    @GET("market-categories")
    Call<MarketCategoryResponceModel> getMarketCategories();

    @GET("textile-industry-categories")
    Call<TextileIndustryCategoryResponceModel> getTextileIndustryCategories();

    /**
     * Country and category ids go in the FieldMap.
     */
    @FormUrlEncoded
    @POST("companies/by-country-category")
    Call<CountryCompaniesResponceModel> getCompaniesByCountryCategory(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /** Products of one company category; type 1 = buyer view, 2 = the seller's own list for rearranging. */
    @GET("company/category-products")
    Call<CompanyProductDetailsResponceModel> getCompanyProductsByCategory(@Query("company_id") String companyId,
            @Query("category_id") String categoryId, @Query("user_id") String userId, @Query("type") int type);

    /**
     * Same path and parameters as getCompanyProductsByCategory. The int type is primitive, so it
     * is always sent, for example type=1 or type=2.
     */
    @GET("company/category-products")
    Call<CompanyProductDetailsResponceModel> getCategoryProducts(@Query("company_id") String companyId,
            @Query("category_id") String categoryId, @Query("user_id") String userId, @Query("type") int type);

    /**
     * Shares the company/products path with getSellCompanyProducts. That method parses the same
     * reply into the seller-side model instead.
     */
    @FormUrlEncoded
    @POST("company/products")
    Call<CompanyProductResponceModel> getCompanyProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Returns one company's details, with an optional viewing user_id.
     */
    @GET("company")
    Call<CompanyResponceModel> getCompanyDetails(@Query("company_id") String companyId, @Query("user_id") String userId);

    /**
     * The search text and paging travel as form fields.
     */
    @FormUrlEncoded
    @POST("products/search")
    Call<SearchResponceModel> searchProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Returns only the common envelope, so callers check its code and message.
     */
    @FormUrlEncoded
    @POST("inquiry")
    Call<CommanModel> insertInquiry(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    // C. seller tools

    @GET("sell/categories")
    Call<SellMainCategoryResponceModel> getSellMainCategories();

    /**
     * Returns the filter types for a category, which the seller fills in as product
     * specifications.
     */
    @FormUrlEncoded
    @POST("sell/specifications")
    Call<FilterTypeResponceModel> getCategorySpecifications(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    @GET("sell/units")
    Call<UnitListResponceModel> getUnitList();

    /**
     * Lists the seller's own company categories.
     */
    @FormUrlEncoded
    @POST("sell/company-categories")
    Call<CompanyCategoryResponceModel> getCompanyCategories(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Parses into AddCompanyCategoryModel, unlike saveCompanyCategory, which takes a picture and
     * returns only the envelope.
     */
    @FormUrlEncoded
    @POST("sell/company-categories/add")
    Call<AddCompanyCategoryModel> addCompanyCategory(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /** Adds (category_id "") or edits a company category, with an optional picture. */
    @Multipart
    @POST("sell/company-categories/save")
    Call<CommanModel> saveCompanyCategory(@HeaderMap Map<String, String> header, @PartMap Map<String, RequestBody> parts,
            @Part MultipartBody.Part picture);

    /**
     * Removes a company category, identified by keys inside the FieldMap.
     */
    @FormUrlEncoded
    @POST("sell/company-categories/delete")
    Call<CommanModel> deleteCategory(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * The new order is sent as form fields. The server stores whatever order it is given.
     */
    @FormUrlEncoded
    @POST("sell/company-categories/rearrange")
    Call<CommanModel> rearrangeCompanyProductCategories(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("sell/products/rearrange")
    Call<CommanModel> rearrangeProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Same path as getCompanyProducts, parsed into SellCompanyProductResponceModel.
     */
    @FormUrlEncoded
    @POST("company/products")
    Call<SellCompanyProductResponceModel> getSellCompanyProducts(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Same path and shape as deleteProduct. Either call deletes a product.
     */
    @FormUrlEncoded
    @POST("sell/products/delete")
    Call<CommanModel> removeProduct(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Duplicate of removeProduct.
     */
    @FormUrlEncoded
    @POST("sell/products/delete")
    Call<CommanModel> deleteProduct(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Each element of files becomes its own part, so a product with three images sends three parts
     * beside the text parts.
     */
    @Multipart
    @POST("sell/products/add")
    Call<CommonModelForsell> addProduct(@HeaderMap Map<String, String> header, @PartMap Map<String, RequestBody> parts,
            @Part List<MultipartBody.Part> files);

    /**
     * Same multipart shape as addProduct. The product id is expected among the text parts.
     */
    @Multipart
    @POST("sell/products/update")
    Call<CommonModelForsell> updateProduct(@HeaderMap Map<String, String> header, @PartMap Map<String, RequestBody> parts,
            @Part List<MultipartBody.Part> files);

    /**
     * The primary image has its own delete path, separate from the other images handled by
     * deleteProductImage.
     */
    @FormUrlEncoded
    @POST("sell/products/delete-primary-image")
    Call<CommanModel> deleteProductPrimaryImage(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("sell/products/delete-image")
    Call<CommanModel> deleteProductImage(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * The sell/options GETs fill the dropdowns of the seller profile forms. None of them sends
     * headers.
     */
    @GET("sell/options/primary-business-types")
    Call<PrimaryBusinessResponceModel> getPrimaryBusinessTypes();

    @GET("sell/options/company-ownership-types")
    Call<CompanyOwnerResponceModel> getCompanyOwnershipTypes();

    @GET("sell/options/secondary-business-types")
    Call<SecoundBusinessResponceModel> getSecondaryBusinessTypes();

    @GET("sell/options/number-of-employees")
    Call<NumberOfEmployeeResponceModel> getNumberOfEmployees();

    @GET("sell/options/annual-turnovers")
    Call<TurnOverResponceModel> getAnnualTurnovers();

    @GET("sell/options/designations")
    Call<DesignactionResponceModel> getDesignations();

    /**
     * The company step of the seller profile. It is multipart because files may accompany the text
     * parts.
     */
    @Multipart
    @POST("sell/profile/company")
    Call<CommonModelForsell> updateProfile(@HeaderMap Map<String, String> header, @PartMap Map<String, RequestBody> parts,
            @Part List<MultipartBody.Part> files);

    /**
     * Looks up the state and country of a city, used to fill profile fields after a city is
     * picked.
     */
    @GET("city/state-country")
    Call<StateCityResponceModel> getStateCountry(@Query("city_id") String cityId);

    /**
     * The contact step is form-encoded, with no files.
     */
    @FormUrlEncoded
    @POST("sell/profile/contact")
    Call<CommonModelForsell> updateContactDetails(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * The business step, multipart like updateProfile.
     */
    @Multipart
    @POST("sell/profile/business")
    Call<CommonModelForsell> updateBusinessProfile(@HeaderMap Map<String, String> header, @PartMap Map<String, RequestBody> parts,
            @Part List<MultipartBody.Part> files);

    /**
     * The statutory step, form-encoded.
     */
    @FormUrlEncoded
    @POST("sell/profile/statutory")
    Call<CommonModelForsell> updateStatutoryProfile(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Adds a reseller for the seller's company.
     */
    @FormUrlEncoded
    @POST("sell/resellers/add")
    Call<CommanModel> addReseller(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Lists resellers. Paging and filters travel as form fields.
     */
    @FormUrlEncoded
    @POST("sell/resellers")
    Call<SellerListResponceModel> getResellers(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);

    /**
     * Sends an SMS to resellers and returns only the common envelope.
     */
    @FormUrlEncoded
    @POST("sell/resellers/sms")
    Call<CommanModel> sendResellerSms(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> fields);
}
