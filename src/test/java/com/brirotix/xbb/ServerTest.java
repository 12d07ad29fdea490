/*
 * Starts a new ReplacementServer on a free port before every test and stops it after, then drives
 * its endpoints over HTTP with OkHttp and checks the JSON that comes back. The call helper sends a
 * GET, or a JSON POST when a body is given, adds the token header when one is given, and parses
 * every reply as one JSON object. The login and submit helpers build request bodies on top of
 * call. Because start runs before each test, every test works against its own server instance and
 * its accounts, codes and tokens.
 */
package com.brirotix.xbb;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The replacement server's rules, driven over HTTP as the app drives it. */
public class ServerTest {
    private ReplacementServer server;
    /**
     * JUnit 4 creates a new test instance for each test method, so this client serves the requests
     * of one test.
     */
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() throws Exception {
        // Port 0 lets the server choose a free port. The paths given to call have no leading
        // slash, so they depend on url() returning a base that a path can be appended to directly.
        server = new ReplacementServer().start(0);
    }

    @After
    public void stop() {
        // Without this stop, each test's server would stay running after the test ends.
        server.stop();
    }

    /**
     * With no body the builder stays a GET; with one it becomes a POST of that JSON text. The
     * token travels in a header named token. The body is parsed whatever the HTTP code, so callers
     * check the JSON status field, a string such as "200", "201", "401" or "500". The response is
     * closed by try-with-resources.
     */
    private JSONObject call(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        try (Response response = http.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /**
     * The body is built by concatenation, so a quote in phone or password would break the JSON. If
     * the login fails and the reply has no data object, getJSONObject throws and the test errors.
     */
    private String login(String phone, String password) throws Exception {
        return call("user/login", "{\"telphone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null).getJSONObject("data").getString("token");
    }

    /**
     * The list is a raw JSON array with one inner array of chosen answer ids per question, in page
     * order. For example, "[[1],[3]]" answers question 1001 with id 1 and question 1002 with id 3,
     * as the result map at the first grading check shows.
     */
    private JSONObject submit(String path, int record, String list, String token) throws Exception {
        return call(path, "{\"videoRecordId\":" + record + ",\"list\":" + list + "}", token);
    }

    @Test
    public void accountsNeedTokensAndSingleUseCodes() throws Exception {
        // A missing token and a token the server never issued both give 401.
        assertEquals("401", call("user/info", null, null).getString("status"));
        assertEquals("401", call("user/info", null, "forged").getString("status"));
        // A type 1 code belongs to registering and a type 2 code to changing a password, as the
        // later calls show. Each of these three is refused: type 1 for a number that already logs
        // in elsewhere, type 2 for a number not yet registered, and a ten-digit number.
        assertEquals("500", call("user/sendCode", "{\"telphone\":\"13800000001\",\"type\":1}", null).getString("status"));
        assertEquals("500", call("user/sendCode", "{\"telphone\":\"13900000001\",\"type\":2}", null).getString("status"));
        assertEquals("500", call("user/sendCode", "{\"telphone\":\"2390000000\",\"type\":1}", null).getString("status"));
        call("user/sendCode", "{\"telphone\":\"13900000001\",\"type\":1}", null);
        // codeFor reads back the code the server issued, so the test can register without
        // receiving a message.
        String code = server.codeFor("13900000001", 1);
        String register = "{\"verificationCode\":\"" + code + "\",\"user\":{\"telphone\":\"13900000001\",\"password\":\"secret1\"}}";
        assertEquals("200", call("user/register", register, null).getString("status"));
        // The code that was issued to 13900000001, and has already been used once, is refused when
        // it is presented with another number.
        assertEquals("500", call("user/register", register.replace("13900000001", "13900000002"), null).getString("status"));
        String token = login("13900000001", "secret1");
        // The expected default name ends in 0001, which is the last four digits of the new number.
        assertEquals("用户0001", call("user/info", null, token).getJSONObject("data").getString("name"));
        call("user/sendCode", "{\"telphone\":\"13900000001\",\"type\":2}", null);
        call("user/updatePassword", "{\"telphone\":\"13900000001\",\"password\":\"secret2\",\"verificationCode\":\"" + server.codeFor("13900000001", 2) + "\"}", null);
        // Changing the password leaves the earlier token valid, but the old password stops working
        // for login.
        assertEquals("200", call("user/info", null, token).getString("status"));
        assertEquals("500", call("user/login", "{\"telphone\":\"13900000001\",\"password\":\"secret1\"}", null).getString("status"));
        // Attestation with this name and this ID number is refused.
        assertEquals("500", call("user/attestation", "{\"name\":\"a\",\"idNumber\":\"123\"}", login("13900000001", "secret2")).getString("status"));
    }

    @Test
    public void aPageIsGradedQuestionByQuestionAndTheLessonFinishesOnceWithPoints() throws Exception {
        String token = login("13800000001", "123456");
        // Document 111 returns its pages in order. The record ids are read from the reply, not
        // hard-coded.
        JSONArray pages = call("exercise/videoAndQuestion?documentId=111", null, token).getJSONArray("data");
        int first = pages.getJSONObject(0).getInt("videoRecordId");
        int second = pages.getJSONObject(1).getInt("videoRecordId");
        // State 0 means the page failed. The result map gives each question id 1 for right and 0
        // for wrong.
        JSONObject wrong = submit("exercise/submit", first, "[[1],[3]]", token).getJSONObject("data");
        assertEquals(0, wrong.getInt("state"));
        assertEquals("{\"1001\":1,\"1002\":0}", wrong.getJSONObject("returnMap").getJSONObject("result").toString());
        // An empty answer scores -1, which is kept apart from a wrong answer's 0.
        assertEquals(-1, submit("exercise/submit", first, "[[],[3,4]]", token).getJSONObject("data").getJSONObject("returnMap").getJSONObject("result").getInt("1001"));
        // Picking an extra option makes the question wrong: [3,4,5] fails.
        assertEquals(0, submit("exercise/submit", first, "[[1],[3,4,5]]", token).getJSONObject("data").getInt("state"));
        // State 1 marks this page as passed while the lesson still has pages left.
        assertEquals(1, submit("exercise/submit", first, "[[1],[4,3]]", token).getJSONObject("data").getInt("state"));
        // Passing the last page gives state 2 and awards one point. Submitting the same page again
        // awards 0, so the lesson's point is granted once.
        JSONObject done = submit("exercise/submit", second, "[[6]]", token).getJSONObject("data");
        assertEquals(2, done.getInt("state"));
        assertEquals(1, done.getInt("score"));
        assertEquals(0, submit("exercise/submit", second, "[[6]]", token).getJSONObject("data").getInt("score"));
        JSONObject user = call("user/info", null, token).getJSONObject("data");
        // The profile shows 13, which includes the single point awarded above, and a finishing
        // rate of 0.5.
        assertEquals(13, user.getInt("score"));
        assertEquals(0.5, user.getDouble("commonFinishingRate"), 1e-9);
        JSONObject lesson = call("exercise/resultsList?examinationId=1", null, token).getJSONObject("data");
        assertEquals(1.0, lesson.getDouble("grossScore"), 1e-9);
        // The second directory level reports 2 for sum and 1 for achieveSum after this run.
        JSONObject level1 = lesson.getJSONObject("directoryVo").getJSONArray("directoryVoList").getJSONObject(0).getJSONArray("directoryVoList").getJSONObject(0);
        assertEquals(2, level1.getInt("sum"));
        assertEquals(1, level1.getInt("achieveSum"));
        // Record 0 answers with status 201, which differs from both success and the 500 errors.
        assertEquals("201", call("exercise/resultsInfo?videoRecordId=0", null, token).getString("status"));
        // Another account submitting on this user's record is refused.
        assertEquals("500", submit("exercise/submit", first, "[[1],[3,4]]", login("13800000002", "123456")).getString("status"));
    }

    @Test
    public void trainingsAreJoinedByTheirCodeAndPassedVideoByVideo() throws Exception {
        String token = login("13800000001", "123456");
        // This account starts with three joined trainings; the scan test in the app expects four
        // after joining.
        assertEquals(3, call("train/joined?page=1&size=10", null, token).getJSONObject("data").getJSONArray("records").length());
        // The directory of training 3 is refused while the user has not joined it.
        assertEquals("500", call("train/directory?id=3", null, token).getString("status"));
        // A join needs the matching adminId. Here 8 is refused, 9 is accepted, and repeating the
        // accepted join is refused as a duplicate.
        assertEquals("500", call("train/join", "{\"id\":3,\"adminId\":8,\"peopleType\":\"特种作业人员\"}", token).getString("status"));
        assertEquals("200", call("train/join", "{\"id\":3,\"adminId\":9,\"peopleType\":\"特种作业人员\"}", token).getString("status"));
        assertEquals("500", call("train/join", "{\"id\":3,\"adminId\":9,\"peopleType\":\"特种作业人员\"}", token).getString("status"));
        String answers = "{\"trainingId\":1,\"videoId\":101,\"submitResultBos\":[{\"questionId\":\"1001\",\"answerIds\":[1]},{\"questionId\":\"1002\",\"answerIds\":[3]}]}";
        JSONObject failed = call("train/submit", answers, token).getJSONObject("data");
        assertEquals(0, failed.getInt("result"));
        // submitResult lists 1 or 0 per question in the order sent. Widening the second answer to
        // [3,4] then passes the video.
        assertEquals("[1,0]", failed.getJSONArray("submitResult").toString());
        assertEquals(1, call("train/submit", answers.replace("[3]", "[3,4]"), token).getJSONObject("data").getInt("result"));
        // A video with no questions passes on an empty answer list.
        assertEquals(1, call("train/submit", "{\"trainingId\":2,\"videoId\":104,\"submitResultBos\":[]}", token).getJSONObject("data").getInt("result"));
        JSONObject lesson = call("train/directory?id=1", null, token).getJSONArray("data").getJSONObject(0)
                .getJSONArray("directoryVoList").getJSONObject(0).getJSONArray("directoryVoList").getJSONObject(0);
        assertEquals(1, lesson.getInt("achieveSum"));
        // After one passed video, the lesson node reports achieveSum 1 and finish "0".
        assertEquals("0", lesson.getString("finish"));
        call("train/submit", "{\"trainingId\":1,\"videoId\":103,\"submitResultBos\":[{\"questionId\":\"1004\",\"answerIds\":[8]}]}", token);
        assertEquals(1, call("train/info?id=1", null, token).getJSONObject("data").getInt("finishSum"));
    }

    @Test
    public void anExamEndsWithItsGradeOrIsAbandonedAndNeverReopens() throws Exception {
        String token = login("13800000001", "123456");
        call("exam/directory?examId=1", null, token);
        // The exam directory is fetched first, and its reply is not read. The section call then
        // supplies the record to answer.
        int record = call("exam/section?examId=1&sectionId=30111", null, token).getJSONArray("data").getJSONObject(0).getInt("videoRecordId");
        assertEquals(2, submit("exam/submit", record, "[[10],[12,13]]", token).getJSONObject("data").getInt("state"));
        // A record that was answered through exam/submit is refused by exercise/submit.
        assertEquals("500", submit("exercise/submit", record, "[[10],[12,13]]", token).getString("status"));
        // The query names record 1, not the variable record. The exam counts 3 parts, with 1 not
        // complete.
        JSONObject now = call("exam/nowResult?videoRecordId=1", null, token).getJSONObject("data");
        assertEquals(3, now.getInt("sum"));
        assertEquals(1, now.getInt("noComplete"));
        JSONObject end = call("exam/end", "{\"examineId\":1}", token).getJSONObject("data");
        // A rate of 2/3 matches the 2 of 3 parts that nowResult counts as complete.
        assertEquals(2.0 / 3, end.getDouble("rate"), 1e-9);
        assertEquals("合格", end.getString("result"));
        // Once ended, the exam neither reopens nor accepts answers.
        assertEquals("500", call("exam/directory?examId=1", null, token).getString("status"));
        assertEquals("500", submit("exam/submit", record, "[[10],[12,13]]", token).getString("status"));
        JSONArray grades = call("exam/grades?status=1&page=1&size=10", null, token).getJSONObject("data").getJSONArray("records");
        assertEquals("2026年度安全考试", grades.getJSONObject(0).getString("theme"));
        // The graded list holds two records, and the first one is the expected theme.
        assertEquals(2, grades.length());
        call("exam/directory?examId=2", null, token);
        // Exam 2 is opened and then abandoned. After that it cannot be ended and does not open
        // again.
        assertEquals("200", call("exam/abandon", "{\"examineId\":2}", token).getString("status"));
        assertEquals("500", call("exam/end", "{\"examineId\":2}", token).getString("status"));
        assertEquals("500", call("exam/directory?examId=2", null, token).getString("status"));
    }

    @Test
    public void listsArePagedAndRankedByScore() throws Exception {
        String token = login("13800000003", "123456");
        // With size 10, page 2 holding 2 records and pages being 2 means 12 messages: 10 on page 1
        // and 2 on page 2.
        JSONObject page2 = call("message/list?page=2&size=10", null, token).getJSONObject("data");
        assertEquals(2, page2.getInt("pages"));
        assertEquals(2, page2.getJSONArray("records").length());
        JSONObject ranking = call("ranking?page=1&size=2", null, token).getJSONObject("data");
        // Six pages of size 2 mean 11 or 12 ranked users. The expected name is first, and this
        // caller ranks third.
        assertEquals(6, ranking.getJSONObject("list").getInt("pages"));
        assertEquals("李四", ranking.getJSONObject("list").getJSONArray("records").getJSONObject(0).getString("name"));
        assertEquals(3, ranking.getJSONObject("user").getInt("rankings"));
    }

    @Test
    public void uploadsNeedAnIssuedTokenAndAreServedBack() throws Exception {
        String token = login("13800000001", "123456");
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", "local:forged:e30=").addFormDataPart("key", "a.jpg")
                .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        try (Response refused = http.newCall(new Request.Builder().url(server.url() + "qiniu").post(form).build()).execute()) {
            // The upload endpoint refuses with HTTP 401 itself, not with a JSON status.
            assertEquals(401, refused.code());
        }
        // Setting as image a key that nothing has stored yet is refused.
        assertEquals("500", call("user/updateImage", "{\"image\":\"a.jpg\"}", token).getString("status"));
        // file/upToken returns the upload token as the data string.
        String upToken = call("file/upToken", null, token).getString("data");
        form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", upToken).addFormDataPart("key", "a.jpg")
                .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        try (Response stored = http.newCall(new Request.Builder().url(server.url() + "qiniu").post(form).build()).execute()) {
            assertEquals("a.jpg", new JSONObject(stored.body().string()).getString("key"));
        }
        assertEquals("200", call("user/updateImage", "{\"image\":\"a.jpg\"}", token).getString("status"));
        // image is a full URL. Fetching it returns the three bytes uploaded.
        String image = call("user/info", null, token).getJSONObject("data").getString("image");
        try (Response served = http.newCall(new Request.Builder().url(image).build()).execute()) {
            assertEquals(3, served.body().bytes().length);
        }
        // The version query needs no token. The link's declared length must be positive and equal
        // the bytes actually read.
        String link = call("version/android", null, null).getJSONObject("data").getString("linkUrl");
        try (Response apk = http.newCall(new Request.Builder().url(link).build()).execute()) {
            assertTrue(apk.body().contentLength() > 0);
            assertEquals(apk.body().contentLength(), apk.body().bytes().length);
        }
    }
}
