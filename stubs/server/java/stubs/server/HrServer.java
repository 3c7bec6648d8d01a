package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the HR server (/xlhr/app/...) the job-seeker screens (com.garrenex.person, on
 * portal.example:9999) and the HR screens (com.garrenex.job, on app-server.example:9999) call:
 * companies and their qualifications, open jobs (paged, filtered by company, salary, experience and
 * education), applications, resumes with their intentions, work, education and training, and the
 * option lists, from stubs/server/data/HrBackend.json and what the app posts. Replies are
 * {status, exception, body}.
 */
abstract class HrServer extends Backend {

    HrServer(String host) {
        super(host, 9999, false);
        on("/xlhr/app/enterprise/getEnterpriseById.html", req -> {
            JsonObject e = table("enterprises").find("ID", req.param("ID"));
            return e == null ? fail("企业不存在") : ok(obj("enterprise", e, "is_follow", "N", "success", true));
        });
        on("/xlhr/app/enterprisequa/getEnterpriseQuaList.html", req ->
                ok(obj("enterprisequaList", table("qualifications").where("ENTERPRISE_ID", req.param("ENTERPRISE_ID")))));
        on("/xlhr/app/job/getJobListPage.html", req -> {
            List<JsonObject> jobs = table("jobs").where(matches(req, "ENTERPRISE_ID", "SALARY", "GZJY", "XL"));
            jobs.forEach(j -> {
                JsonObject e = table("enterprises").find("ID", j.get("ENTERPRISE_ID").getAsString());
                j.addProperty("ENTERPRISE_NAME", e == null ? "" : e.get("NAME").getAsString());
            });
            return ok(obj("jobList", Table.page(jobs, req.intParam("currentPage", 1), req.intParam("showCount", 10))));
        });
        on("/xlhr/app/job/getJobById.html", req -> {
            JsonObject job = table("jobs").find("ID", req.param("ID"));
            return job == null ? fail("职位不存在") : ok(obj("JOB", job, "is_collection", "N", "zwldArray", job.get("zwldArray")));
        });
        on("/xlhr/app/jobsend/insertJobSend.html", req -> {
            String user = req.param("APPUSER_ID", "");
            String jobId = req.param("JOB_ID", "");
            if (user.isEmpty()) return fail("请先登录");
            JsonObject job = table("jobs").find("ID", jobId);
            if (job == null) return fail("职位不存在");
            if (!table("jobsends").where(r -> user.equals(r.get("APPUSER_ID").getAsString())
                    && jobId.equals(r.get("JOB_ID").getAsString())).isEmpty()) {
                return ok(obj("success", false, "message", "您已投递过该职位"));
            }
            JsonObject send = table("jobsends").insert(obj("JOB_ID", jobId, "APPUSER_ID", user, "STATUS", "0",
                    "ENTERPRISE_ID", job.get("ENTERPRISE_ID").getAsString()));
            return ok(obj("success", true, "message", "投递成功", "JOBSEND", send));
        });
        on("/xlhr/app/resume/getResumeListPage.html", req -> ok(obj("resumeList",
                Table.page(table("resumes").where(matches(req, "SALARY", "GZJY", "XL")),
                        req.intParam("currentPage", 1), req.intParam("showCount", 10)))));
        on("/xlhr/app/resume/getResumeById.html", req -> {
            JsonObject r = table("resumes").find("ID", req.param("ID"));
            return r == null ? fail("简历不存在") : ok(obj("success", true, "RESUME", r));
        });
        on("/xlhr/app/resumeintention/getResumeIntentionList.html", req -> ok(obj("resumeintentionList", ofResume("intentions", req))));
        on("/xlhr/app/resumework/getResumeWorkList.html", req -> ok(obj("resumeworkList", ofResume("works", req))));
        on("/xlhr/app/resumeeducation/getResumeEducationList.html", req -> ok(obj("resumeeducationList", ofResume("educations", req))));
        on("/xlhr/app/resumetraining/getResumeTrainingList.html", req -> ok(obj("resumetrainingList", ofResume("trainings", req))));
        on("/xlhr/app/sysparam/getItemList.html", req -> ok(obj("itemList", table("items").where("pcode", req.param("pcode")))));
    }

    @Override
    protected String dataFile() {
        return "HrBackend";
    }

    private List<JsonObject> ofResume(String table, Req req) {
        return table(table).where("RESUME_ID", req.param("RESUME_ID"));
    }

    /** Rows whose fields equal each given, non-empty parameter. */
    private static Predicate<JsonObject> matches(Req req, String... keys) {
        return r -> {
            for (String k : keys) {
                String v = req.param(k, "");
                if (!v.isEmpty() && !(r.has(k) && v.equals(r.get(k).getAsString()))) return false;
            }
            return true;
        };
    }

    private static JsonObject ok(JsonObject body) {
        return obj("status", 200, "body", body);
    }

    private static JsonObject fail(String exception) {
        return obj("status", 500, "exception", exception);
    }
}
