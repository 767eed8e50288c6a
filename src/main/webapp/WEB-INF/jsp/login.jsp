<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: sign in</title></head>
<body>
<h1>Sign in</h1>
<c:if test="${not empty error}"><p class="error"><c:out value="${error}"/></p></c:if>
<c:if test="${webAdminAccessDenied}"><p class="error">This user may not use webadmin.</p></c:if>
<form name="edit" method="post" action="${pageContext.request.contextPath}/login.htm">
<%@ include file="formFields.jspf" %>
<input type="submit" value="Sign in"/>
</form>
</body>
</html>
