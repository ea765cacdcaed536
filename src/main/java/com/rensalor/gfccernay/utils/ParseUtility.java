/*
 * Static helpers that keep the signed-in client and this app's club in step with the Parse backend
 * and run the app's common queries. Client and club ids and the gender live in a SharedPreferences
 * file named after the package, opened lazily into one static field by whichever method runs
 * first. synchronizeClient writes them, then updateParseInstallation reads them back while copying
 * them onto the device's installation. The club and client objects are cached in static fields,
 * which firstLaunch clears when no client id is stored. getClub, getClient, getWorkout,
 * getExerciseByExerciseId and getCourse block on network queries, while the other queries use
 * callbacks.
 */
package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.rensalor.gfccernay.model.ExerciseType;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parse Utilities.
 */
public class ParseUtility {
    private static String TAG = "ParseUtility";
    private static SharedPreferences sharedPreferences = null;
    /**
     * This value is used to optimize the request loop.
     */
    private static ParseObject sClub = null;
    /**
     * Last client fetched by getClient, returned again if a later fetch fails; firstLaunch clears
     * it together with sClub.
     */
    private static ParseObject sClient = null;
    private static String sThemeColor = null;

    /**
     * @param context
     * @return the current club objectId
     */
    public static String clubObjectId(Context context) {
        // Each getter opens the preferences lazily because any of them may be the first to touch
        // them; a missing key yields a zero-length string, which firstLaunch tests for.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        return sharedPreferences.getString("PREF_CLUB_OBJECT_ID_", "");
    }

    /**
     * @param context
     * @return the current client objectId
     */

    public static String clientObjectId(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString("PREF_CLIENT_OBJECT_ID_", "");
    }

    /**
     * @param context
     * @return the client's gender
     */

    public static String clientGender(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString("PREF_CLIENT_GENDER", "");
    }

    /**
     * Stores the client's objectId and gender, then updates the ParseInstallation.
     *
     * @param client
     */
    public static void synchronizeClient(final ParseObject client, Context context) {

        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Both values go through apply, which updates the in-memory preferences at once, so
        // updateParseInstallation can already read them back.
        sharedPreferences.edit().putString("PREF_CLIENT_OBJECT_ID_", client.getObjectId()).apply();
        sharedPreferences.edit().putString("PREF_CLIENT_GENDER", client.getString("gender")).apply();

        updateParseInstallation(context);
    }

    /**
     * Returns true when no client id is stored; in that case it also drops the cached club and
     * client, so the next lookups fetch them again.
     */
    public static Boolean firstLaunch(Context context) {

        if (clientObjectId(context).length() == 0) {
            sClub = null;
            sClient = null;
        }

        return clientObjectId(context).length() == 0;
    }

    /**
     * Migrate an old client's information to a newer one.
     */
    private static void migrateClient(final ParseObject client, final ParseObject club, final Context context) {
        // Needs a current ParseUser; its profile fields are copied onto the client, height only
        // when set, and the club is added to clubs only if not already there.
        ParseUser user = ParseUser.getCurrentUser();
        client.put("email", user.getUsername());
        client.put("gender", user.getString("gender"));
        client.put("activity", user.getNumber("activity"));
        client.put("birthdate", user.getDate("birthdate"));
        client.put("firstname", user.getString("firstname"));
        client.put("lastname", user.getString("lastname"));
        client.put("phone", user.getString("phone"));
        if (user.getString("height") != null)
            client.put("height", user.getString("height"));
        client.addUnique("clubs", club);
        client.saveEventually();

        // The callback runs synchronizeClient and sets PREF_TRANSITION_PARSE_USER whatever e
        // holds, so the flag is written even after a failed save.
        client.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                synchronizeClient(client, context);
                sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("PREF_TRANSITION_PARSE_USER", true).apply();
            }
        });
    }

    /**
     * Once the user is connected, set some custom informations into the ParseInstallation.
     */
    public static void updateParseInstallation(final Context context) {

        // The club is looked up by this app's package name in the background. Its id is stored
        // before the installation is filled, so clubObjectId returns it. If no club is found,
        // nothing is stored or saved.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
        query.whereEqualTo("androidPackageName", context.getPackageName());
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject club, ParseException e) {
                if (club != null) {
                    if (sharedPreferences == null)
                        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("PREF_CLUB_OBJECT_ID_", club.getObjectId()).apply();
                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                    installation.put("clientObjectId", clientObjectId(context));
                    installation.put("clubObjectId", clubObjectId(context));
                    installation.put("gender", clientGender(context));
                    installation.saveInBackground();
                    installation.saveEventually();
                }
            }
        });
    }

    /**
     * Blocks on the first call or after a failed lookup. A ParseException leaves sClub null, so
     * the next call queries again; a found club is kept until firstLaunch clears it.
     */
    public static ParseObject getClub(Context context) {
        if (sClub == null) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Club");
            query.whereEqualTo("androidPackageName", context.getPackageName());
            try {
                sClub = query.getFirst();
                return  sClub;
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return sClub;
    }

    /**
     * Prefixes the club's themeColor with #, or falls back to a fixed colour when the club or the
     * field is missing; the result is built anew on each call.
     */
    public static String getThemeColor(Context context) {
        if (sThemeColor == null) {
            ParseObject objClub = getClub(context);
            if (objClub != null && objClub.getString("themeColor") != null)
                return "#".concat(objClub.getString("themeColor"));
            return "#".concat("4183D7");
        }
        return sThemeColor;
    }

    /*
    This method's parameter "type" refers to the workout type (Cardio, Fittness, streching)
     */
    public static ParseObject getWorkout(Context context, String workoutId, @ExerciseType int type) {

        // Blocks the caller and returns null when getFirst throws, which it does for an unknown id
        // as well as for network errors.
        ParseQuery<ParseObject> queryWorkout = ParseQuery.getQuery("Workout");
        queryWorkout.setLimit(1000);
        queryWorkout.whereEqualTo("objectId", workoutId);
        ParseObject workout = null;
        try {
            workout = queryWorkout.getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return workout;
    }

    /*
    Get an exercise in the db using a string id
     */
    public static ParseObject getExerciseByExerciseId(Context context, String exerciseId) {
        // Same blocking lookup as getWorkout: null when the id is unknown or the query fails.
        ParseQuery<ParseObject> query;
        query = ParseQuery.getQuery("Exercise");
        ParseObject exercise = null;
        try {
            exercise = query.
                    setLimit(1000).
                    whereEqualTo("objectId", exerciseId).
                    getFirst();
        } catch (ParseException exc) {
            exc.printStackTrace();
        }
        return exercise;
    }

    public static ParseObject getClient(Context context) {
        // Fetches by the stored id with a blocking get; on failure it returns the previous
        // sClient, which may be null or an earlier result.
        String clientObjectId = clientObjectId(context);
        ParseQuery<ParseObject> queryClient = ParseQuery.getQuery("Client");

        try {
            sClient = queryClient.get(clientObjectId);
            return sClient;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sClient;
    }

    public static void getCoursesDayAsync(Context context, String room, Calendar date,FindCallback<ParseObject> callback) {
        final ParseQuery<ParseObject> queryCourses = ParseQuery.getQuery("Cours");

        ParseObject club = getClub(context);
        queryCourses.whereEqualTo("club", club);
        // Builds local midnight of the given day and the last millisecond before the next
        // midnight. Any time on the 10th gives a window from 00:00:00.000 to 23:59:59.999 of the
        // 10th, inclusive at both ends, further limited to this club and room and sorted by date.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(Calendar.YEAR, date.get(Calendar.YEAR));
        day.set(Calendar.MONTH, date.get(Calendar.MONTH));
        day.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));

        Date start = (Date) day.getTime().clone();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MILLISECOND, -1);
        Date end = day.getTime();

        queryCourses.whereLessThanOrEqualTo("date", end).whereEqualTo("room", room)
                .orderByAscending("date").whereGreaterThanOrEqualTo("date", start).setLimit(1000).findInBackground(callback);
    }

    /**
     * Returns the first entry of the club's classesRooms list, or an empty string when the list is
     * missing or empty.
     */
    public static String getCoursesDefaultSalle(Context context) {

        ParseObject club = getClub(context);
        // Without a club (offline, or none for this app) there is no room.
        List<String> classesRooms = club != null ? (List<String>) club.get("classesRooms") : null;
        if (classesRooms != null && classesRooms.size() != 0)
            return classesRooms.get(0);
        else
            return "";
    }

    /**
     * Reads the current list from parseObject's relation field, appends a pointer map for object
     * unless an equal map is already in it, and puts the list onto object rather than onto
     * parseObject. The field is removed and saveEventually is queued before the list is put back.
     */
    public static void addObject(ParseObject object, ParseObject parseObject, String relation) {
        List<Map> objects = new ArrayList<>();

        if (parseObject.getList(relation) != null) {
            if (parseObject.getList(relation).size() > 0)
                objects = parseObject.getList(relation);
        }

        Map<String, String> map = new HashMap<>();
        map.put("__type", "Pointer");
        map.put("className", object.getClassName());
        map.put("objectId", object.getObjectId());

        if (!objects.contains(map))
            objects.add(map);

        object.remove(relation);
        object.saveEventually();
        object.put(relation, objects);
    }

    /**
     * Blocks the caller; an unknown id or a failed query gives null.
     */
    @Nullable
    public static ParseObject getCourse(Context context, String courseId) {
        ParseQuery<ParseObject> queryCours = ParseQuery.getQuery("Cours");
        queryCours.setLimit(1000);
        queryCours.whereEqualTo("objectId", courseId);
        ParseObject course = null;
        try {
            course = queryCours.getFirst();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return course;
    }
}
