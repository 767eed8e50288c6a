<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: error</title></head>
<body>
<h1>The form has errors</h1>
<ul>
<c:forEach var="errorMsg" items="${errorMsgs}"><li><c:out value="${errorMsg}"/></li></c:forEach>
</ul>
<a href="${returnUrl}">Back</a>
</body>
</html>
