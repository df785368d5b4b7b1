/*
 * Holds the sign-up and profile screen state as data-binding observables and drives user
 * registration and update requests. Setting a mode on modeSource makes the constructor's switchMap
 * call either registerUser or updateUser with a request built from the current fields. The
 * attached handler turns that result into loading changes and events. Country, member and
 * existing-user data each come from their own LiveData, watched with observeForever by an observer
 * that removes itself. loadCountriesThenUserInfo chains two of these so user info is applied only
 * after the country map exists. Most setters post VALIDATE, and every screen request goes out as a
 * SignUpEvent on events.
 */
package com.pelnoza.akb48mail.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnoza.akb48mail.App;
import com.pelnoza.akb48mail.binding.ObservableValue;
import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.ext.ContextExtKt;
import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.util.DeviceUtil;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Countries;
import com.pelnoza.akb48mail.vo.Member;
import com.pelnoza.akb48mail.vo.MemberList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.pelnoza.akb48mail.vo.UserRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ユーザー登録ViewModel
 */
public final class SignUpViewModel extends BaseViewModel {
    /**
     * One-shot signals the screen reads from events. Each CANCEL value is posted from the
     * positive-button handler of the matching fetch observer.
     */
    public enum SignUpEvent {
        ERROR_REGISTRATION, // 何かしらのエラー
        EXISTS_USER, // すでにアプリ内にユーザー情報があるとき
        SHOW_DATE_PICKER, // 生年月日を選択させるとき
        SHOW_COUNTRY_CHOICE_DIALOG, // 国を選択させるとき
        SHOW_PREFECTURE_CHOICE_DIALOG, // 都道府県を選択させるとき
        SHOW_FAVORITE_MEMBER_DIALOG, // お気に入りのメンバーを選択させるとき
        SUCCESS_REGISTRATION, // 正常にユーザー登録が完了したとき
        GET_MEMBER_LIST_CANCEL, // メンバー情報取得に失敗したとき
        GET_USER_INFO_CANCEL, // ユーザー情報取得に失敗したとき
        GET_COUNTRIES_INFO_CANCEL, // 国情報取得に失敗したとき
        VALIDATE, // データのバリデーションをさせるとき (ユーザー操作で対象の項目内容を変更時)
    }

    /**
     * ユーザー更新のリクエストの種類
     */
    private enum SignUpMode {
        REGISTER_TEMPORARY, // ニックネームなどを仮で登録する場合
        UPDATE, // ユーザーから直接更新操作があった場合
    }

    /**
     * ユーザー選択可能な性別の種別
     */
    public enum Gender {
        // 女性
        FEMALE("female"),

        // 男性
        MALE("male"),
        ;

        /**
         * Lowercase string that getCurrentGender puts into the request.
         */
        private final String value;

        Gender(@NotNull final String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    @NotNull
    private final UserRepository repository;

    @NotNull
    private ObservableValue<String> nickname = new ObservableValue<>("");

    @NotNull
    private ObservableField<String> countryCode = new ObservableField<>("");

    @NotNull
    private ObservableBoolean isMale = new ObservableBoolean();

    @NotNull
    private ObservableBoolean isFemale = new ObservableBoolean();

    /**
     * Raw gender string copied from a loaded user by loadUserInfo. buildUserRequest does not read
     * it and derives gender from isFemale and isMale instead.
     */
    @NotNull
    private ObservableField<String> gender = new ObservableField<>("");

    @NotNull
    private ObservableField<String> countryName = new ObservableField<>("");

    /**
     * -1 means nothing is selected. Otherwise it holds the selected prefecture id less one, so
     * loadUserInfo subtracts one and buildUserRequest adds one back.
     */
    @NotNull
    private ObservableInt prefectureIndex = new ObservableInt(-1);

    @NotNull
    private ObservableField<String> prefectureName = new ObservableField<>("");

    /**
     * birthYear, birthMonth and birthDay feed the request. The month is zero-based, and a day of 0
     * leaves the birthday out of the request.
     */
    @NotNull
    private ObservableInt birthYear = new ObservableInt();

    @NotNull
    private ObservableInt birthMonth = new ObservableInt();

    @NotNull
    private ObservableInt birthDay = new ObservableInt();

    @NotNull
    private ObservableField<String> birthday = new ObservableField<>("");

    @NotNull
    private ObservableField<String> favoriteMember = new ObservableField<>("");

    /**
     * Favorite member id, sent in every request and matched against member ids by
     * selectFavoriteMember.
     */
    @NotNull
    private ObservableInt memberId = new ObservableInt(0);

    @NotNull
    private ObservableBoolean birthdayKnown = new ObservableBoolean();

    /**
     * Starts true; setRegisterBlocked stores the inverse of its argument here.
     */
    @NotNull
    private ObservableBoolean registerEnabled = new ObservableBoolean(true);

    @NotNull
    private ObservableBoolean loading = new ObservableBoolean();

    /**
     * Filled by CountriesObserver, following the fetched sort order. loadUserInfo reads country
     * names from it, so user info must be applied after countries load.
     */
    @NotNull
    private ObservableArrayMap<String, Countries.Country> countryMap = new ObservableArrayMap<>();

    @NotNull
    private ObservableBoolean countrySelectable = new ObservableBoolean(true);

    @NotNull
    private ObservableBoolean prefectureListEmpty = new ObservableBoolean();

    @NotNull
    private final MutableLiveData<String> mutableUserId = new MutableLiveData<>();

    /**
     * The same object as mutableUserId, exposed only as read-only LiveData, so only this class
     * sets the id.
     */
    @NotNull
    private final LiveData<String> userId = mutableUserId;

    /**
     * A MediatorLiveData, so the registration-result LiveData can be added as a source. It also
     * carries every other screen event.
     */
    @NotNull
    private final MediatorLiveData<SignUpEvent> events = new MediatorLiveData<>();

    /**
     * 国コードのソート順
     */
    private List<String> sortOrder;

    /**
     * ユーザー情報取得用LiveData
     */
    private LiveData<Resource<UserInfo>> userInfoSource = new MutableLiveData<>();

    /**
     * 国情報取得用LiveData
     */
    private LiveData<Resource<Countries>> countriesSource;

    /**
     * お気に入りメンバーリスト取得用LiveData
     */
    private LiveData<Resource<MemberList>> memberListSource;

    /**
     * 未設定項目の表示用デフォルト文言
     */
    private final Lazy<String> defaultSignUpText = LazyKt.lazy(DefaultSignUpText.INSTANCE);

    /**
     * Each value set here reruns the switchMap function, so setting the same mode again starts a
     * new request; the retry path depends on this.
     */
    @NotNull
    private MutableLiveData<SignUpMode> modeSource = new MutableLiveData<>();

    @Inject
    public SignUpViewModel(@NotNull final UserRepository repository) {
        this.repository = repository;
        // buildUserRequest runs when a mode arrives, so an update sends the field values as they
        // stand when requestUpdate is called.
        LiveData<Resource<UserInfo>> data = Transformations.switchMap(modeSource, signUpMode ->
                signUpMode == SignUpMode.REGISTER_TEMPORARY
                        ? repository.registerUser()
                        : repository.updateUser(buildUserRequest()));

        // 登録結果に応じて状態とイベントを更新する
        events.addSource(data, new DialogButtonHandler<Resource>() {
            @Override
            public void onChanged(@Nullable Resource userInfoResource) {
                super.onChanged(userInfoResource);
                if (userInfoResource == null) {
                    // lint用のnull判定
                    return;
                }
                switch (userInfoResource.getStatus()) {
                    case SUCCESS:
                        // A SUCCESS result without data throws rather than posting an event.
                        UserInfo data = (UserInfo) userInfoResource.getData();
                        if (data == null) {
                            throw new IllegalArgumentException("invalid data.");
                        }

                        loading.set(false);

                        // user情報
                        PreferenceUtil.saveUserInfo(data);
                        UserInfo.User user = data.getUser();
                        mutableUserId.setValue(user != null ? user.getId() : null);
                        events.setValue(SignUpEvent.SUCCESS_REGISTRATION);
                        break;

                    case ERROR:
                        loading.set(false);
                        events.setValue(SignUpEvent.ERROR_REGISTRATION);
                        break;

                    case LOADING:
                        loading.set(true);
                        break;
                }
            }

            @Override
            public void onPositiveClick() {
                // do nothing.
            }

            @Override
            public void onNegativeClick() {
                // 直前のモードでリクエストをリトライさせる
                SignUpMode modeSignUp = modeSource.getValue();
                if (modeSignUp != null) {
                    postMode(modeSignUp);
                }
            }
        });
    }

    private String getDefaultSignUpText() {
        return defaultSignUpText.getValue();
    }

    // 選択中の性別の文字列を取得
    @Nullable
    private String getCurrentGender() {
        // Female is checked first, so it wins if both flags are set. With neither set, the result
        // is null and the request carries no gender.
        if (isFemale.get()) {
            return Gender.FEMALE.getValue();
        }
        if (isMale.get()) {
            return Gender.MALE.getValue();
        }
        return null;
    }

    @NotNull
    @Contract(pure = true)
    private UserRequest buildUserRequest() {
        String countryCode = null;
        // A null or empty code is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(this.countryCode.get())) {
            countryCode = this.countryCode.get();
        }

        Integer prefecture = null;
        // 都道府県一覧があるとき
        if (!prefectureListEmpty.get() && prefectureIndex.get() >= 0) {
            // prefectureIndex holds the chosen prefecture's id less one (as the screens set it),
            // so index 12 is sent as 13. It is sent only when a prefecture list exists and
            // something is selected.
            prefecture = prefectureIndex.get() + 1;
        }

        String birthday = null;
        // Example: year 1998, month 2 (zero-based, so March) and day 5 give "19980305". A day of 0
        // or less sends no birthday.
        if (birthDay.get() > 0) {
            birthday = String.format(
                    "%d%02d%02d",
                    birthYear.get(),
                    birthMonth.get() + 1,
                    birthDay.get()
            );
        }

        return new UserRequest(
                nickname.get(),
                getCurrentGender(),
                countryCode,
                prefecture,
                birthday,
                memberId.get()
        );
    }

    /**
     * updatePrefectures のデフォルト引数 (-1) を補って呼び出す
     */
    public static void updatePrefecturesWithDefault(SignUpViewModel viewModel, int prefectureNumber, int mask, Object marker) {
        // Bit 1 of mask selects the default, so mask 1 ignores prefectureNumber. For example, (vm,
        // 0, 1, null) calls updatePrefectures(-1).
        viewModel.updatePrefectures((mask & 1) != 0 ? -1 : prefectureNumber);
    }

    public static final void setSortOrder(SignUpViewModel viewModel, List<String> sortOrder) {
        // Static setter that lets CountriesObserver, which lives outside this class, write the
        // private field.
        viewModel.sortOrder = sortOrder;
    }

    @NotNull
    public final ObservableArrayMap<String, Countries.Country> getCountryMap() {
        return countryMap;
    }

    @NotNull
    public final ObservableField<String> getCountryCode() {
        return countryCode;
    }

    @NotNull
    public final ObservableField<String> getCountryName() {
        return countryName;
    }

    @Nullable
    public final List<String> getSortOrder() {
        return sortOrder;
    }

    @NotNull
    public final MediatorLiveData<SignUpEvent> getEvents() {
        return events;
    }

    @NotNull
    public final ObservableField<String> getFavoriteMember() {
        return favoriteMember;
    }

    @NotNull
    public final ObservableInt getMemberId() {
        return memberId;
    }

    @NotNull
    public final ObservableField<String> getGender() {
        return gender;
    }

    @NotNull
    public final ObservableBoolean isFemale() {
        return isFemale;
    }

    @NotNull
    public final ObservableBoolean isMale() {
        return isMale;
    }

    @Nullable
    public final LiveData<Resource<MemberList>> getMemberList() {
        // Null until fetchMemberList first runs; after that it is the most recently started fetch.
        return memberListSource;
    }

    @NotNull
    public final ObservableValue<String> getNickname() {
        return nickname;
    }

    @NotNull
    public final ObservableField<String> getPrefectureName() {
        return prefectureName;
    }

    @NotNull
    public final ObservableInt getPrefectureIndex() {
        return prefectureIndex;
    }

    @NotNull
    public final ObservableBoolean isRegisterEnabled() {
        return registerEnabled;
    }

    @NotNull
    public final LiveData<String> getUserId() {
        return userId;
    }

    @NotNull
    public final LiveData<Resource<UserInfo>> getUserInfo() {
        // Returns the fetch most recently started by loadUserInfo, or an empty LiveData before
        // that. A caller holding an older reference does not see later fetches.
        return userInfoSource;
    }

    @NotNull
    public final ObservableBoolean isCountrySelectable() {
        return countrySelectable;
    }

    @NotNull
    public final ObservableBoolean isLoading() {
        return loading;
    }

    @NotNull
    public final ObservableBoolean isPrefectureListEmpty() {
        return prefectureListEmpty;
    }

    public final boolean hasLocalUser() {
        return repository.hasUser();
    }

    public final void loadCountries() {
        fetchCountries(NoOpCallback.INSTANCE);
    }

    public final void fetchCountries(@NotNull Function0<Unit> callBack) {
        LiveData<Resource<Countries>> data = repository.fetchCountries();
        // The observer removes itself after a final result. updatePrefectures later reads that
        // result through countriesSource, which is set here.
        data.observeForever(new CountriesObserver(data, this, callBack));
        countriesSource = data;
    }

    public final void fetchMemberList() {
        LiveData<Resource<MemberList>> data = repository.fetchMemberList();
        data.observeForever(new MemberListObserver(data, this));
        memberListSource = data;
    }

    public final void loadCountriesThenUserInfo() {
        // The callback runs only on a successful country fetch, so user info is not loaded unless
        // a country fetch, or a retry of it, succeeds.
        fetchCountries(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadUserInfo();
                return Unit.INSTANCE;
            }
        });
    }

    private void notifyValidate() {
        events.setValue(SignUpEvent.VALIDATE);
    }

    public final void showDatePicker() {
        events.setValue(SignUpEvent.SHOW_DATE_PICKER);
    }

    public final void showCountryDialog() {
        events.setValue(SignUpEvent.SHOW_COUNTRY_CHOICE_DIALOG);
    }

    public final void showFavoriteDialog() {
        events.setValue(SignUpEvent.SHOW_FAVORITE_MEMBER_DIALOG);
    }

    public final void showPrefectureDialog() {
        events.setValue(SignUpEvent.SHOW_PREFECTURE_CHOICE_DIALOG);
    }

    public final void setRegisterBlocked(boolean blocked) {
        // Stored inverted: passing true clears registerEnabled.
        registerEnabled.set(!blocked);
    }

    /**
     * Takes the signature of a text-change callback. Only the new text is used; it replaces the
     * nickname, and validation is requested.
     */
    public final void onNicknameChanged(@NotNull CharSequence s, int start, int before, int count) {
        nickname.set(s.toString());
        notifyValidate();
    }

    public final void setBirthday(@NotNull String birthday) {
        this.birthday.set(birthday);
        notifyValidate();
    }

    public final void setBirthDay(int day) {
        birthDay.set(day);
        notifyValidate();
    }

    public final void setBirthMonth(int month) {
        birthMonth.set(month);
        notifyValidate();
    }

    public final void setBirthYear(int year) {
        birthYear.set(year);
        notifyValidate();
    }

    /**
     * 都道府県の一覧を表示情報アップデートする
     *
     * @param prefectureNumber 表示する都道府県の番号
     */
    public final void updatePrefectures(int prefectureNumber) {
        // Returns silently unless a country fetch has been started and its current value carries a
        // country map.
        LiveData<Resource<Countries>> source = countriesSource;
        if (source == null) {
            return;
        }
        Resource<Countries> resource = source.getValue();
        if (resource == null) {
            return;
        }
        Countries countries = resource.getData();
        if (countries == null) {
            return;
        }

        Map<String, Countries.Country> map = countries.getCountries();
        if (map == null) {
            return;
        }

        String code = countryCode.get();
        if (DeviceUtil.Instance.isSingleItemList()) {
            // 単一国の場合は国を日本に固定し、国選択を無効にする
            countrySelectable.set(false);
            code = "JP";
        } else {
            // With several countries, the display name changes only when the code maps to a
            // country with a non-empty name; otherwise the old name stays.
            Countries.Country country = map.get(code);
            if (!TextUtils.isEmpty(country != null ? country.getName() : null)) {
                countryName.set(map.get(code).getName());
            }
        }

        // 都道府県の一覧を取得して、表示を更新する
        Countries.Country country = map.get(code);
        Map<Integer, String> prefectureList = country != null ? country.getPrefectureList() : null;
        // A country with no prefectures, or an unknown code, resets the selection to -1 and shows
        // the placeholder. buildUserRequest then sends no prefecture.
        if (prefectureList == null || prefectureList.isEmpty()) {
            prefectureListEmpty.set(true);
            prefectureIndex.set(-1);
            prefectureName.set(getDefaultSignUpText());
        } else {
            prefectureListEmpty.set(false);
            // 送られてきた都道府県コードに応じた表示都道府県名に変更する
            if (prefectureList.containsKey(prefectureNumber)) {
                // prefectureNumber is the id, that is the index plus one. A number that is not a
                // key in the list leaves the shown name unchanged.
                prefectureName.set(prefectureList.get(prefectureNumber));
            }
        }
    }

    public final void setCountryCode(@NotNull String countryCode) {
        this.countryCode.set(countryCode);
        notifyValidate();
    }

    public final void setCountryName(@NotNull String countryName) {
        this.countryName.set(countryName);
        notifyValidate();
    }

    /**
     * 登録済みのメンバーIDからお気に入りメンバー名を設定する
     */
    public final void selectFavoriteMember() {
        // Returns without requesting validation while member data is unavailable.
        LiveData<Resource<MemberList>> source = memberListSource;
        if (source == null) {
            return;
        }
        Resource<MemberList> resource = source.getValue();
        if (resource == null) {
            return;
        }
        MemberList data = resource.getData();
        if (data == null) {
            return;
        }

        List<MemberList.AllMember> allMembers = data.getAllMembers();
        if (allMembers == null) {
            return;
        }

        // Flattens groups into teams and teams into members. A null team list or member list
        // counts as empty.
        List<MemberList.TeamMember> teamMembers = new ArrayList<>();
        for (MemberList.AllMember member : allMembers) {
            List<MemberList.TeamMember> elements = member.getTeamMembers();
            if (elements == null) {
                elements = new ArrayList<>();
            }
            CollectionsKt.addAll(teamMembers, elements);
        }

        List<Member> members = new ArrayList<>();
        for (MemberList.TeamMember element : teamMembers) {
            List<Member> elements = element.getMembers();
            if (elements == null) {
                elements = new ArrayList<>();
            }
            CollectionsKt.addAll(members, elements);
        }

        // 現在登録されているメンバーIDに対して、名前を取得する
        for (Member member : members) {
            // The boxed id is unboxed and compared with the int. The first match wins, and a null
            // name keeps the current text.
            if (member.getId() != null && member.getId() == memberId.get()) {
                String name = member.getName();
                if (name != null) {
                    favoriteMember.set(name);
                }
                break;
            }
        }
        // Validation is requested even when no member matched.
        notifyValidate();
    }

    public final void setFavoriteMember(@NotNull String favoriteMember) {
        this.favoriteMember.set(favoriteMember);
        notifyValidate();
    }

    public final void checkExistingUser() {
        // A non-empty stored id means the user already exists, so no request is sent. Otherwise a
        // temporary registration starts through modeSource.
        String userId = PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
        if (userId.length() > 0) {
            mutableUserId.setValue(userId);
            events.setValue(SignUpEvent.EXISTS_USER);
        } else {
            postMode(SignUpMode.REGISTER_TEMPORARY);
        }
    }

    public final void setMemberId(int memberId) {
        this.memberId.set(memberId);
        notifyValidate();
    }

    public final void setPrefectureName(@NotNull String prefecture) {
        this.prefectureName.set(prefecture);
        notifyValidate();
    }

    public final void setPrefectureIndex(int index) {
        this.prefectureIndex.set(index);
        // 単一国の場合は国コードを日本に設定しておく
        if (DeviceUtil.Instance.isSingleItemList()) {
            this.countryCode.set("JP");
        }
        notifyValidate();
    }

    @NotNull
    public final ObservableField<String> getBirthday() {
        return birthday;
    }

    public final void requestUpdate() {
        postMode(SignUpMode.UPDATE);
    }

    @NotNull
    public final ObservableInt getBirthDay() {
        return birthDay;
    }

    @NotNull
    public final ObservableInt getBirthMonth() {
        return birthMonth;
    }

    @NotNull
    public final ObservableInt getBirthYear() {
        return birthYear;
    }

    @NotNull
    public final ObservableBoolean isBirthdayKnown() {
        return birthdayKnown;
    }

    private void postMode(SignUpMode mode) {
        // LiveData setValue must be called on the main thread. Each call triggers the switchMap
        // request again.
        modeSource.setValue(mode);
    }

    /**
     * ユーザー情報を取得し、画面の各項目に反映する。
     */
    private void loadUserInfo() {
        // The field is replaced before observing, so getUserInfo returns this fetch. A retry from
        // the dialog starts a new fetch with a new observer.
        final LiveData<Resource<UserInfo>> source = repository.fetchUserInfo();
        userInfoSource = source;
        source.observeForever(new DialogButtonHandler<Resource>() {
            @Override
            public void onChanged(@Nullable Resource it) {
                super.onChanged(it);
                if (it != null) {
                    switch (it.getStatus()) {
                        case SUCCESS:
                            loading.set(false);
                            UserInfo data = (UserInfo) it.getData();
                            if (data != null) {
                                UserInfo.User user = data.getUser();
                                if (user != null) {
                                    nickname.set(user.getNickname());
                                    String gender = user.getGender();
                                    SignUpViewModel.this.gender.set(gender != null ? gender : "");
                                    String convertedBirthday = getDefaultSignUpText();
                                    String server = user.getBirthday();
                                    if (server != null) {
                                        // Accepts exactly eight digits. For example, "19980305"
                                        // stores year 1998, month 2 and day 5, while formatDate
                                        // gets the one-based month 3. Any other format keeps the
                                        // placeholder.
                                        MatchResult result = new Regex("([0-9]{4})([0-9]{2})([0-9]{2})").matchEntire(server);
                                        if (result != null) {
                                            MatchResult.Destructured groups = result.getDestructured();
                                            String year = groups.getMatch().getGroupValues().get(1);
                                            birthYear.set(Integer.parseInt(year));

                                            String month = groups.getMatch().getGroupValues().get(2);
                                            birthMonth.set(Integer.parseInt(month) - 1);

                                            String day = groups.getMatch().getGroupValues().get(3);
                                            birthDay.set(Integer.parseInt(day));

                                            Context context = App.Companion.requireInstance().getApplicationContext();
                                            convertedBirthday = ContextExtKt.formatDate(
                                                    context,
                                                    Integer.parseInt(year),
                                                    Integer.parseInt(month),
                                                    Integer.parseInt(day)
                                            );
                                        }
                                    }
                                    // 誕生日の表記を反映
                                    birthday.set(convertedBirthday != null ? convertedBirthday : getDefaultSignUpText());

                                    // Without a country code, both names show the placeholder and
                                    // countryCode keeps its previous value. With a code, the name
                                    // comes from countryMap and is null if the code is not there.
                                    boolean isEmpty = TextUtils.isEmpty(user.getCountryCode());
                                    if (isEmpty) {
                                        countryName.set(getDefaultSignUpText());
                                        prefectureName.set(getDefaultSignUpText());
                                    } else {
                                        countryCode.set(user.getCountryCode());
                                        Countries.Country country = countryMap.get(user.getCountryCode());
                                        countryName.set(country != null ? country.getName() : null);
                                    }
                                    memberId.set(user.getMemberId());
                                    int prefectureIndex;
                                    // Converts the server id to the zero-based index: id 13
                                    // becomes 12, id 0 stays 0, and null becomes -1.
                                    Integer prefectureId = user.getPrefectureId();
                                    if (prefectureId != null) {
                                        prefectureIndex = prefectureId;
                                        if (prefectureIndex > 0) {
                                            prefectureIndex--;
                                        }
                                    } else {
                                        prefectureIndex = -1;
                                    }
                                    // 都道府県の表記を反映
                                    SignUpViewModel.this.prefectureIndex.set(prefectureIndex);
                                    // Passes the id back (index 12 gives 13), so the matching name
                                    // is looked up in the country's prefecture list.
                                    updatePrefectures(prefectureIndex + 1);
                                }
                            }
                            // Runs even when the data or user is null. It fills a name only if a
                            // member list has already been fetched.
                            selectFavoriteMember();
                            break;

                        case ERROR:
                            loading.set(false);
                            break;

                        case LOADING:
                            loading.set(true);
                            return;
                    }
                }
                // Reached for SUCCESS, ERROR and a null value; LOADING returns early and keeps
                // listening.
                source.removeObserver(this);
            }

            @Override
            public void onPositiveClick() {
                events.setValue(SignUpEvent.GET_USER_INFO_CANCEL);
            }

            @Override
            public void onNegativeClick() {
                loadUserInfo();
            }
        });
    }
}
